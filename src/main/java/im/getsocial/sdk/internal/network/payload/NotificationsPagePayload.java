package im.getsocial.sdk.internal.network.payload;

import java.util.List;

/**
 * A page of notifications with their senders, and the number the query matches.
 */
public final class NotificationsPagePayload {
    public List<UserPayload> users;
    public List<NotificationPayload> notifications;
    public String nextCursor;
    public int totalCount;
}

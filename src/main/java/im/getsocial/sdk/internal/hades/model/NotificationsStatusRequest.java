/*
 * Sets one status text on the notifications listed by id.
 */
package im.getsocial.sdk.internal.hades.model;

import java.util.List;

/**
 * A new status of notifications.
 */
public final class NotificationsStatusRequest {
    public String session;
    public String status;
    public List<String> ids;

    @Override
    public String toString() {
        // Omits the session token.
        return "NotificationsStatusRequest{status=" + status + ", ids=" + ids + "}";
    }
}

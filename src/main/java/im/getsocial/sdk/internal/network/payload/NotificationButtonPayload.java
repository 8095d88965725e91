package im.getsocial.sdk.internal.network.payload;

/**
 * A button of a notification.
 */
public final class NotificationButtonPayload {
    public String title;
    public String actionId;
}

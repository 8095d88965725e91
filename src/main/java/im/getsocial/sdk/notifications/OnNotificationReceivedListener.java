package im.getsocial.sdk.notifications;

/**
 * Told when a notification arrives.
 */
public interface OnNotificationReceivedListener {
    void onNotificationReceived(Notification notification);
}

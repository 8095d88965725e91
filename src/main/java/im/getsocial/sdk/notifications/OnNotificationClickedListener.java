package im.getsocial.sdk.notifications;

/**
 * Told when the user clicks a notification, with what was clicked.
 */
public interface OnNotificationClickedListener {
    void onNotificationClicked(Notification notification, NotificationContext context);
}

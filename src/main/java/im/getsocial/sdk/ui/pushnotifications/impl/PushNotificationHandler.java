package im.getsocial.sdk.ui.pushnotifications.impl;

import im.getsocial.sdk.notifications.Notification;

/**
 * The notification center's view of a notification whose new status the backend has taken: it
 * drops the notification once consumed, or shows it again with the status. The notification
 * center presenter is the one that does it.
 */
public interface PushNotificationHandler {
    void onNotificationProcessed(boolean consumed, Notification notification, String status);

    static void onNotificationProcessed(PushNotificationHandler handler, boolean consumed, Notification notification, String status) {
        handler.onNotificationProcessed(consumed, notification, status);
    }
}

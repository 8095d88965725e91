package im.getsocial.sdk.notifications;

import im.getsocial.sdk.notifications.internal.model.NotificationContentData;

/**
 * Between the content of a notification and the data that is sent.
 */
public final class NotificationContentFactory {
    private NotificationContentFactory() {
    }

    public static NotificationContent create(NotificationContentData data) {
        return new NotificationContent(data);
    }

    public static NotificationContentData data(NotificationContent content) {
        return content.data;
    }
}

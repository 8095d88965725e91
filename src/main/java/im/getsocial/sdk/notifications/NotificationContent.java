package im.getsocial.sdk.notifications;

import im.getsocial.sdk.notifications.internal.model.NotificationContentData;

/**
 * The content of a notification to send.
 */
public final class NotificationContent {
    final NotificationContentData data;

    NotificationContent(NotificationContentData data) {
        this.data = data;
    }

    /**
     * The app icon badge a notification sets, or the amount it increases it by.
     */
    public static final class Badge {
        private final Integer value;
        private final Integer increase;

        private Badge(Integer value, Integer increase) {
            this.value = value;
            this.increase = increase;
        }

        public static Badge setTo(int value) {
            return new Badge(value, null);
        }

        public static Badge increaseBy(int increase) {
            return new Badge(null, increase);
        }

        public Integer getValue() {
            return value;
        }

        public Integer getIncrease() {
            return increase;
        }
    }
}

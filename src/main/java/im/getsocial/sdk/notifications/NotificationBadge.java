package im.getsocial.sdk.notifications;

/**
 * The app icon badge a notification sets, or the amount it increases it by.
 */
public final class NotificationBadge {
    private final Integer value;
    private final Integer increase;

    public NotificationBadge(Integer value, Integer increase) {
        this.value = value;
        this.increase = increase;
    }

    public Integer getValue() {
        return value;
    }

    public Integer getIncrease() {
        return increase;
    }
}

package im.getsocial.sdk.communities;

/**
 * The kinds of entity that activities are posted to; each has a number (its position here).
 */
public enum CommunitiesEntityType {
    USER, APP, TOPIC, GROUP;

    public int getValue() {
        return ordinal();
    }

    /**
     * Null for a number of no kind.
     */
    public static CommunitiesEntityType findByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}

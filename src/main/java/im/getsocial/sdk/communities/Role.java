package im.getsocial.sdk.communities;

/**
 * The role of a member in a group; owners and admins manage the group and its members. Each has
 * a number (its position here).
 */
public enum Role {
    OWNER, ADMIN, MEMBER;

    public int getValue() {
        return ordinal();
    }

    /**
     * Null for a number of no role.
     */
    public static Role findByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}

package im.getsocial.sdk.communities;

/**
 * Where a user stands with a group; each has a number (its position here).
 */
public enum MemberStatus {
    APPROVAL_PENDING, INVITATION_PENDING, MEMBER;

    /**
     * Null for a number of no status.
     */
    public static MemberStatus findByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}

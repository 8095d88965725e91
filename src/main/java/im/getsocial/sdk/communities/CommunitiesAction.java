package im.getsocial.sdk.communities;

/**
 * What a user may do in a community: post, comment, react. Each has a number (its position here).
 */
public enum CommunitiesAction {
    POST,
    COMMENT,
    REACT;

    /**
     * Null for a number of no action.
     */
    public static CommunitiesAction findByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }

    /**
     * Null for a name of no action; the case of the name does not matter.
     */
    public static CommunitiesAction findByName(String name) {
        for (CommunitiesAction action : values()) {
            if (action.name().equalsIgnoreCase(name)) {
                return action;
            }
        }
        return null;
    }
}

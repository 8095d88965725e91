package im.getsocial.sdk.communities.requests;

/**
 * The activity id that AddReactionRequest checks, as given.
 */
public interface AddReactionInput {
    static String activityId(String activityId) {
        return activityId;
    }
}

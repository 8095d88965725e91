package im.getsocial.sdk.communities.requests;

/**
 * The activity id that RemoveReactionRequest checks, as given.
 */
public interface RemoveReactionInput {
    static String activityId(String activityId) {
        return activityId;
    }
}

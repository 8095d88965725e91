package im.getsocial.sdk.communities.requests;

/**
 * The activity id that ActivityReactionsClient checks, as given.
 */
public interface SetReactionInput {
    static String activityId(String activityId) {
        return activityId;
    }
}

package im.getsocial.sdk.communities.requests;

/**
 * The activity id that RemoveReactionRequest checks, as given.
 */
public interface upgqDBbsrL {
    static String l(String activityId) {
        return activityId;
    }
}

package im.getsocial.sdk.communities.requests;

/**
 * The activity id that AddReactionRequest checks, as given.
 */
public interface sdizKTglGl {
    static String k(String activityId) {
        return activityId;
    }
}

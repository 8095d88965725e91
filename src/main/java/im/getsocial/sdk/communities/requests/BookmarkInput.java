package im.getsocial.sdk.communities.requests;

/**
 * The activity id that ActivityIdRequest checks, as given.
 */
public interface BookmarkInput {
    static String activityId(String activityId) {
        return activityId;
    }
}

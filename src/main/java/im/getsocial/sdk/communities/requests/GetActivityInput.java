package im.getsocial.sdk.communities.requests;

/**
 * The activity id that ActivityClient checks, as given.
 */
public interface GetActivityInput {
    static String activityId(String activityId) {
        return activityId;
    }
}

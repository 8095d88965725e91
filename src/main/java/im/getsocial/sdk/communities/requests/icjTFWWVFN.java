package im.getsocial.sdk.communities.requests;

/**
 * The activity id that ReactRequest and VotePollRequest check, as given.
 */
public interface icjTFWWVFN {
    static String k(String activityId) {
        return activityId;
    }
}

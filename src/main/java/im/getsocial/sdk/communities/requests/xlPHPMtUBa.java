package im.getsocial.sdk.communities.requests;

/**
 * The activity id that PollVoteRequest checks, as given.
 */
public interface xlPHPMtUBa {
    static String k(String activityId) {
        return activityId;
    }
}

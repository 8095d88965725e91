package im.getsocial.sdk.communities.requests;

/**
 * The activity id that PollVoteRequest checks, as given.
 */
public interface AddVotesInput {
    static String activityId(String activityId) {
        return activityId;
    }
}

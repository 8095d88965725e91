package im.getsocial.sdk.communities.requests;

/**
 * The activity id that ReactRequest and VotePollRequest check, as given.
 */
public interface ChangeVotesInput {
    static String activityId(String activityId) {
        return activityId;
    }
}

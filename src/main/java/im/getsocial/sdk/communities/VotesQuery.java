package im.getsocial.sdk.communities;

/**
 * Which poll votes to load: those in an activity's poll, for one option or for all.
 */
public final class VotesQuery {
    String activityId;
    String pollOptionId;

    public static VotesQuery forActivity(String activityId) {
        VotesQuery query = new VotesQuery();
        query.activityId = activityId;
        return query;
    }

    public VotesQuery withPollOptionId(String pollOptionId) {
        this.pollOptionId = pollOptionId;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getPollOptionId() {
        return pollOptionId;
    }
}

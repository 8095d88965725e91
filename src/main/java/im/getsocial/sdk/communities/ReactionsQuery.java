package im.getsocial.sdk.communities;

/**
 * Which reactions to load: those to an activity, of one kind or of all.
 */
public final class ReactionsQuery {
    String activityId;
    String reaction;

    public static ReactionsQuery forActivity(String activityId) {
        ReactionsQuery query = new ReactionsQuery();
        query.activityId = activityId;
        return query;
    }

    public ReactionsQuery withReaction(String reaction) {
        this.reaction = reaction;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getReaction() {
        return reaction;
    }
}

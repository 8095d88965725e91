package im.getsocial.sdk.communities;

/**
 * Which activities a feed shows.
 */
public final class ActivitiesQuery {
    final String topic;
    /** The activity whose comments are asked for. */
    final String activityId;

    private ActivitiesQuery(String topic, String activityId) {
        this.topic = topic;
        this.activityId = activityId;
    }

    public static ActivitiesQuery inAllTopics() {
        return new ActivitiesQuery(null, null);
    }

    public static ActivitiesQuery commentsToActivity(String activityId) {
        return new ActivitiesQuery(null, activityId);
    }
}

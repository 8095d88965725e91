package im.getsocial.sdk.communities;

/**
 * Which activities a feed shows.
 */
public final class ActivitiesQuery {
    final String topic;

    private ActivitiesQuery(String topic) {
        this.topic = topic;
    }

    public static ActivitiesQuery inAllTopics() {
        return new ActivitiesQuery(null);
    }
}

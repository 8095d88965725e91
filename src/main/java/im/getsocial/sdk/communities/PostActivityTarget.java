package im.getsocial.sdk.communities;

public final class PostActivityTarget {
    final String topic;
    /** The activity that a comment answers. */
    final String activityId;
    /** The kind of feed posted to and its id: the app's (with no id), a topic's, a group's or a user's. */
    private final CommunitiesEntityType type;
    private final String id;

    private PostActivityTarget(String topic, String activityId) {
        this(topic, activityId, topic == null ? null : CommunitiesEntityType.TOPIC, topic);
    }

    private PostActivityTarget(String topic, String activityId, CommunitiesEntityType type, String id) {
        this.topic = topic;
        this.activityId = activityId;
        this.type = type;
        this.id = id;
    }

    /**
     * The current user's timeline, in the app's feed.
     */
    public static PostActivityTarget timeline() {
        return new PostActivityTarget(null, null, CommunitiesEntityType.APP, "");
    }

    static PostActivityTarget feedOf(CommunitiesEntityType type, String id) {
        return new PostActivityTarget(null, null, type, id);
    }

    public CommunitiesEntityType type() {
        return type;
    }

    public String id() {
        return id;
    }

    public static PostActivityTarget topic(String topic) {
        return new PostActivityTarget(topic, null);
    }

    public static PostActivityTarget comment(String activityId) {
        return new PostActivityTarget(null, activityId);
    }
}

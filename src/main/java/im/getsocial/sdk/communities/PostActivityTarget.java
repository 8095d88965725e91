package im.getsocial.sdk.communities;

public final class PostActivityTarget {
    final String topic;
    /** The activity that a comment answers. */
    final String activityId;

    private PostActivityTarget(String topic, String activityId) {
        this.topic = topic;
        this.activityId = activityId;
    }

    public static PostActivityTarget topic(String topic) {
        return new PostActivityTarget(topic, null);
    }

    public static PostActivityTarget comment(String activityId) {
        return new PostActivityTarget(null, activityId);
    }
}

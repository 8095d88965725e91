package im.getsocial.sdk.communities;

public final class PostActivityTarget {
    final String topic;

    private PostActivityTarget(String topic) {
        this.topic = topic;
    }

    public static PostActivityTarget topic(String topic) {
        return new PostActivityTarget(topic);
    }
}

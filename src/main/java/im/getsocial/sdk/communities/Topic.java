package im.getsocial.sdk.communities;

/**
 * A topic of activities.
 */
public final class Topic {
    private final String id;
    private final String title;

    public Topic(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

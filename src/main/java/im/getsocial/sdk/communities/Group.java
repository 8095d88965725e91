package im.getsocial.sdk.communities;

/**
 * A group of users, with the membership of the current user (null when not a member).
 */
public final class Group {
    private final String id;
    private final String title;
    private final String avatarUrl;
    private final Membership membership;

    public Group(String id, String title, String avatarUrl, Membership membership) {
        this.id = id;
        this.title = title;
        this.avatarUrl = avatarUrl;
        this.membership = membership;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Membership getMembership() {
        return membership;
    }
}

package im.getsocial.sdk.communities;

import java.util.EnumSet;
import java.util.Set;

/**
 * A group of users, with the membership of the current user (null when not a member).
 */
public final class Group {
    private final Set<CommunitiesAction> settings = EnumSet.allOf(CommunitiesAction.class);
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

    /**
     * The actions its members may take; all, unless the group's settings restrict them.
     */
    public Set<CommunitiesAction> getSettings() {
        return settings;
    }

    public Membership getMembership() {
        return membership;
    }
}

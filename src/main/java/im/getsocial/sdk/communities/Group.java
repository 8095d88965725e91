package im.getsocial.sdk.communities;

import java.util.EnumSet;
import java.util.Set;

/**
 * A group of users.
 */
public final class Group {
    private final Set<CommunitiesAction> settings = EnumSet.allOf(CommunitiesAction.class);
    private Membership membership;

    /**
     * The actions its members may take; all, unless the group's settings restrict them.
     */
    public Set<CommunitiesAction> getSettings() {
        return settings;
    }

    /**
     * The current user's membership, null when not a member.
     */
    public Membership getMembership() {
        return membership;
    }
}

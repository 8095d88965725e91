/*
 * Adds to a user's public fields the membership that ties the user to one group, from which the
 * role in that group is read.
 */
package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * A member of a group.
 */
public final class GroupMember extends User {
    private final Membership membership;

    public GroupMember(String id, String displayName, String avatarUrl, Map<String, String> identities, Membership membership) {
        super(id, displayName, avatarUrl, identities);
        this.membership = membership;
    }

    public Membership getMembership() {
        return membership;
    }
}

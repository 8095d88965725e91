package im.getsocial.sdk.ui.communities.permissions;

import im.getsocial.sdk.communities.CommunitiesAction;

import java.util.Set;

/**
 * The permissions that a topic's or a group's settings give: the actions they allow.
 */
public final class CommunitySettings implements PermissionPolicy {
    private final Set<CommunitiesAction> allowed;

    public CommunitySettings(Set<CommunitiesAction> allowed) {
        this.allowed = allowed;
    }

    @Override
    public boolean hasPermission(CommunitiesAction action) {
        return allowed.contains(action);
    }
}

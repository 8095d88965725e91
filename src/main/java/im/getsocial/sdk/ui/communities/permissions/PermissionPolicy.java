/*
 * Decides for each communities action whether it is allowed: ALLOW_ALL permits every action, and
 * ALLOW_INTERACT permits only COMMENT and REACT.
 */
package im.getsocial.sdk.ui.communities.permissions;

import im.getsocial.sdk.communities.CommunitiesAction;

import java.util.Arrays;

public interface PermissionPolicy {
    PermissionPolicy ALLOW_ALL = action -> true;
    PermissionPolicy ALLOW_INTERACT = action -> Arrays.asList(CommunitiesAction.COMMENT, CommunitiesAction.REACT).contains(action);

    boolean hasPermission(CommunitiesAction action);
}

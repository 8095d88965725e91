/*
 * Wraps the Group returned by getGroup, createGroup and updateGroup.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.Group;

/**
 * One group.
 */
public final class GroupResponse {
    public Group group;
}

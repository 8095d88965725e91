package im.getsocial.sdk.communities;

/**
 * Members to remove from a group.
 */
public final class RemoveGroupMembersQuery {
}

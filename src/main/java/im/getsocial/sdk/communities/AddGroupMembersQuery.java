package im.getsocial.sdk.communities;

/**
 * Users to add to a group, with their role.
 */
public final class AddGroupMembersQuery extends UpdateGroupMembersQuery {
}

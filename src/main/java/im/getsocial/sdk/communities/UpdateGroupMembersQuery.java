package im.getsocial.sdk.communities;

/**
 * Members to add to a group or change.
 */
public final class UpdateGroupMembersQuery {
}

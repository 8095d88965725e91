package im.getsocial.sdk.communities;

/**
 * A member of a group.
 */
public final class GroupMember {
}

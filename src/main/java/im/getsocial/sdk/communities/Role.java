package im.getsocial.sdk.communities;

/**
 * The role of a member in a group; owners and admins manage the group and its members.
 */
public enum Role {
    OWNER, ADMIN, MEMBER
}

package im.getsocial.sdk.communities;

/**
 * Which members of a group to load.
 */
public final class MembersQuery {
    String groupId;

    public String getGroupId() {
        return groupId;
    }
}

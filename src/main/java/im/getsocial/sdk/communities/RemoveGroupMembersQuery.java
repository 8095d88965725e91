package im.getsocial.sdk.communities;

import java.util.List;

/**
 * Members to remove from a group.
 */
public final class RemoveGroupMembersQuery {
    String groupId;
    List<String> userIds;

    public String getGroupId() {
        return groupId;
    }

    public List<String> getUserIds() {
        return userIds;
    }
}

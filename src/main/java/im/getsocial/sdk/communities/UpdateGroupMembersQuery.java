package im.getsocial.sdk.communities;

import java.util.List;

/**
 * Members to add to a group or change: the users get the role, members by default.
 */
public class UpdateGroupMembersQuery {
    String groupId;
    List<String> userIds;
    Role role;

    public String getGroupId() {
        return groupId;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public Role getRole() {
        return role;
    }
}

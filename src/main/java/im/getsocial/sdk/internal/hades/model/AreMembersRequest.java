package im.getsocial.sdk.internal.hades.model;

import java.util.List;

/**
 * Which users are members of a group.
 */
public final class AreMembersRequest {
    public String session;
    public String groupId;
    public List<String> userIds;

    @Override
    public String toString() {
        return "AreMembersRequest{groupId=" + groupId + ", userIds=" + userIds + "}";
    }
}

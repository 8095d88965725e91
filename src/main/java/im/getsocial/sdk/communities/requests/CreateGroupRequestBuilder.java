package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.GroupContent;

/**
 * Builds the request that creates a group; CreateGroupRequest implements it.
 */
public interface CreateGroupRequestBuilder {
    Object buildCreateGroupRequest(GroupContent content);

    static Object buildCreateGroupRequest(CreateGroupRequestBuilder target, GroupContent content) {
        return target.buildCreateGroupRequest(content);
    }
}

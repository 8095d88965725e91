package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.GroupContent;

/**
 * Builds the request that creates a group; CreateGroupRequest implements it.
 */
public interface KSZKMmRWhZ {
    Object k(GroupContent content);

    static Object k(KSZKMmRWhZ target, GroupContent content) {
        return target.k(content);
    }
}

/*
 * Holds the session, the group id, the new content and an idempotency key for one group update.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.GroupContent;

/**
 * New content of a group.
 */
public final class UpdateGroupRequest {
    public String session;
    public String groupId;
    public GroupContent content;
    public String idempotencyKey;

    @Override
    public String toString() {
        // Prints the group id, content and key but leaves out the session.
        return "UpdateGroupRequest{groupId=" + groupId + ", content=" + content + ", idempotencyKey=" + idempotencyKey + "}";
    }
}

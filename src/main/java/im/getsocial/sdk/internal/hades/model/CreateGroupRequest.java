/*
 * Content of a new group with an idempotency key, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.GroupContent;

/**
 * A new group.
 */
public final class CreateGroupRequest {
    public String session;
    public GroupContent content;
    public String idempotencyKey;

    @Override
    public String toString() {
        // Omits the session token; content and key are shown.
        return "CreateGroupRequest{content=" + content + ", idempotencyKey=" + idempotencyKey + "}";
    }
}

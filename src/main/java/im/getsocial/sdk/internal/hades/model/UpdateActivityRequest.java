/*
 * Holds the session, the activity id, the new content and an idempotency key for one activity
 * update.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.ActivityContent;

/**
 * New content of an activity.
 */
public final class UpdateActivityRequest {
    public String session;
    public String id;
    public ActivityContent content;
    public String idempotencyKey;

    @Override
    public String toString() {
        // Prints the id, content and key but leaves out the session.
        return "UpdateActivityRequest{id=" + id + ", content=" + content + ", idempotencyKey=" + idempotencyKey + "}";
    }
}

/*
 * Content and target of a new activity plus an idempotency key, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.PostActivityTarget;

/**
 * A new activity.
 */
public final class CreateActivityRequest {
    public String session;
    public ActivityContent content;
    public PostActivityTarget target;
    public String idempotencyKey;

    @Override
    public String toString() {
        // Omits the session token; content, target and idempotency key are shown.
        return "CreateActivityRequest{content=" + content + ", target=" + target + ", idempotencyKey=" + idempotencyKey + "}";
    }
}

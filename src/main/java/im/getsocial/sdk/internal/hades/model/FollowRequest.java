/*
 * Follow query with the session token; followEntities answers with a count.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.FollowQuery;

/**
 * Entities to follow.
 */
public final class FollowRequest {
    public String session;
    public FollowQuery query;

    @Override
    public String toString() {
        // Omits the session token.
        return "FollowRequest{query=" + query + "}";
    }
}

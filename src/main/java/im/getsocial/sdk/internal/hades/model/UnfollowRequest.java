/*
 * Carries the session and the follow query of an unfollow call; its text form shows only the
 * query.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.FollowQuery;

/**
 * Entities to unfollow.
 */
public final class UnfollowRequest {
    public String session;
    public FollowQuery query;

    @Override
    public String toString() {
        return "UnfollowRequest{query=" + query + "}";
    }
}

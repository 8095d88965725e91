/*
 * Paging and query of a followers page call, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.FollowersQuery;

/**
 * A page of followers.
 */
public final class FollowersRequest {
    public String session;
    public PagingParams paging;
    public FollowersQuery query;

    @Override
    public String toString() {
        // Omits the session token; paging and query are shown.
        return "FollowersRequest{paging=" + paging + ", query=" + query + "}";
    }
}

/*
 * Paging and query of a friends page call, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.FriendsQuery;

/**
 * A page of friends.
 */
public final class FriendsRequest {
    public String session;
    public PagingParams paging;
    public FriendsQuery query;

    @Override
    public String toString() {
        // Omits the session token.
        return "FriendsRequest{paging=" + paging + ", query=" + query + "}";
    }
}

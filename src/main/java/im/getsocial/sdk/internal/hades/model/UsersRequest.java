/*
 * Holds the session, the paging parameters and the users query for one page of users.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.UsersQuery;

/**
 * A page of users.
 */
public final class UsersRequest {
    public String session;
    public PagingParams paging;
    public UsersQuery query;

    @Override
    public String toString() {
        // The session is left out of the text.
        return "UsersRequest{paging=" + paging + ", query=" + query + "}";
    }
}

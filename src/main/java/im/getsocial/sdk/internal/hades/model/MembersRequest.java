/*
 * Paging and query of a group members page call, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.MembersQuery;

/**
 * A page of group members.
 */
public final class MembersRequest {
    public String session;
    public PagingParams paging;
    public MembersQuery query;

    @Override
    public String toString() {
        // Omits the session token.
        return "MembersRequest{paging=" + paging + ", query=" + query + "}";
    }
}

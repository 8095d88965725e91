/*
 * Paging and query of a groups page call, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.GroupsQuery;

/**
 * A page of groups.
 */
public final class GroupsRequest {
    public String session;
    public PagingParams paging;
    public GroupsQuery query;

    @Override
    public String toString() {
        // Omits the session token.
        return "GroupsRequest{paging=" + paging + ", query=" + query + "}";
    }
}

/*
 * Paging and query of a tags page call, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.TagsQuery;

/**
 * A page of tags.
 */
public final class TagsRequest {
    public String session;
    public PagingParams paging;
    public TagsQuery query;

    @Override
    public String toString() {
        // Omits the session token.
        return "TagsRequest{paging=" + paging + ", query=" + query + "}";
    }
}

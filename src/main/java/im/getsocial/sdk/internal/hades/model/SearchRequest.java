/*
 * Paging and query of a search call, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.SearchQuery;

/**
 * A search.
 */
public final class SearchRequest {
    public String session;
    public PagingParams paging;
    public SearchQuery query;

    @Override
    public String toString() {
        // Omits the session token.
        return "SearchRequest{paging=" + paging + ", query=" + query + "}";
    }
}

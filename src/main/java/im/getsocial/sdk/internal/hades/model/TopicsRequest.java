/*
 * Paging and query of a topics page call, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.TopicsQuery;

/**
 * A page of topics.
 */
public final class TopicsRequest {
    public String session;
    public PagingParams paging;
    public TopicsQuery query;

    @Override
    public String toString() {
        // Omits the session token.
        return "TopicsRequest{paging=" + paging + ", query=" + query + "}";
    }
}

/*
 * Paging and query of a reactions page call, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.ReactionsQuery;

/**
 * A page of reactions.
 */
public final class ReactionsRequest {
    public String session;
    public PagingParams paging;
    public ReactionsQuery query;

    @Override
    public String toString() {
        // Omits the session token.
        return "ReactionsRequest{paging=" + paging + ", query=" + query + "}";
    }
}

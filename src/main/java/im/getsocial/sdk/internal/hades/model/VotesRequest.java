/*
 * Holds the session, the paging parameters and the votes query for one page of poll votes.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.VotesQuery;

/**
 * A page of poll votes.
 */
public final class VotesRequest {
    public String session;
    public PagingParams paging;
    public VotesQuery query;

    @Override
    public String toString() {
        // The session is left out of the text.
        return "VotesRequest{paging=" + paging + ", query=" + query + "}";
    }
}

/*
 * Paging and query of a labels page call, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.LabelsQuery;

/**
 * A page of labels.
 */
public final class LabelsRequest {
    public String session;
    public PagingParams paging;
    public LabelsQuery query;

    @Override
    public String toString() {
        // Omits the session token.
        return "LabelsRequest{paging=" + paging + ", query=" + query + "}";
    }
}

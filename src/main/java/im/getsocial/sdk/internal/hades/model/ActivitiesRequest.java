/*
 * Query, paging and session token of an activities page call.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.ActivitiesQuery;

/**
 * A page of activities.
 */
public final class ActivitiesRequest {
    public String session;
    public PagingParams paging;
    public ActivitiesQuery query;

    @Override
    public String toString() {
        // Leaves out the session token, so logged requests do not show it.
        return "ActivitiesRequest{paging=" + paging + ", query=" + query + "}";
    }
}

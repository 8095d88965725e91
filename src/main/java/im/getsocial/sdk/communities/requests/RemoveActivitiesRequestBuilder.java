/*
 * Declares how a removal query becomes a request object, plus a static helper that forwards to a
 * given builder.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.RemoveActivitiesQuery;

/**
 * Builds the request that removes activities; RemoveActivitiesRequest implements it.
 */
public interface RemoveActivitiesRequestBuilder {
    Object buildRemoveActivitiesRequest(RemoveActivitiesQuery query);

    /**
     * Forwards the call to target; a null target throws NullPointerException.
     */
    static Object buildRemoveActivitiesRequest(RemoveActivitiesRequestBuilder target, RemoveActivitiesQuery query) {
        return target.buildRemoveActivitiesRequest(query);
    }
}

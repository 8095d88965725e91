package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.RemoveActivitiesQuery;

/**
 * Builds the request that removes activities; RemoveActivitiesRequest implements it.
 */
public interface nGNJgptECj {
    Object k(RemoveActivitiesQuery query);

    static Object k(nGNJgptECj target, RemoveActivitiesQuery query) {
        return target.k(query);
    }
}

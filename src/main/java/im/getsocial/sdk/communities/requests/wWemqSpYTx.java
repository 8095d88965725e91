package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.common.SimplePagingQuery;

/**
 * Builds the request that gets a page of suggested friends; SuggestedFriendsPageRequest implements it.
 */
public interface wWemqSpYTx {
    Object k(SimplePagingQuery query);

    static Object k(wWemqSpYTx target, SimplePagingQuery query) {
        return target.k(query);
    }
}

package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.common.SimplePagingQuery;

/**
 * Builds the request that gets a page of suggested friends; SuggestedFriendsPageRequest implements it.
 */
public interface SuggestedFriendsRequestBuilder {
    Object buildSuggestedFriendsRequest(SimplePagingQuery query);

    static Object buildSuggestedFriendsRequest(SuggestedFriendsRequestBuilder target, SimplePagingQuery query) {
        return target.buildSuggestedFriendsRequest(query);
    }
}

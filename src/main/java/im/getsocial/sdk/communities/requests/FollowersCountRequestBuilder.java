package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.FollowersQuery;

/**
 * Builds the request that counts followers; FollowersCountRequest implements it.
 */
public interface FollowersCountRequestBuilder {
    Object buildFollowersCountRequest(FollowersQuery query);

    static Object buildFollowersCountRequest(FollowersCountRequestBuilder target, FollowersQuery query) {
        return target.buildFollowersCountRequest(query);
    }
}

package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.FollowersQuery;

/**
 * Builds the request that counts followers; FollowersCountRequest implements it.
 */
public interface JQrJMKopAa {
    Object k(FollowersQuery query);

    static Object k(JQrJMKopAa target, FollowersQuery query) {
        return target.k(query);
    }
}

package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.FollowQuery;

/**
 * Builds the request that counts followers; FollowersCountRequest implements it.
 */
public interface JQrJMKopAa {
    Object k(FollowQuery query);

    static Object k(JQrJMKopAa target, FollowQuery query) {
        return target.k(query);
    }
}

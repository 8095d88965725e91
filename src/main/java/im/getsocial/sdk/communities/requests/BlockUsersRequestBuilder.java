package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.UserIdList;

/**
 * Builds the request that blocks a list of users; UserIdListRequest implements it.
 */
public interface BlockUsersRequestBuilder {
    Object buildBlockUsersRequest(UserIdList ids);

    static Object buildBlockUsersRequest(BlockUsersRequestBuilder target, UserIdList ids) {
        return target.buildBlockUsersRequest(ids);
    }
}

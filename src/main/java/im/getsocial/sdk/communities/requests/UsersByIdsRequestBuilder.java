package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.UserIdList;

/**
 * Builds the request that gets users by their ids; GetUsersRequest implements it.
 */
public interface UsersByIdsRequestBuilder {
    Object buildUsersByIdsRequest(UserIdList ids);

    static Object buildUsersByIdsRequest(UsersByIdsRequestBuilder target, UserIdList ids) {
        return target.buildUsersByIdsRequest(ids);
    }
}

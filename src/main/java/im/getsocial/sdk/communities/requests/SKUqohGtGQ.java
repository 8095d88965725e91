package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.UserIdList;

/**
 * Builds the request that takes a list of user ids; a user-id-list request (UserIdListRequest, GetUsersRequest) implements it.
 */
public interface SKUqohGtGQ {
    Object m(UserIdList ids);

    static Object m(SKUqohGtGQ target, UserIdList ids) {
        return target.m(ids);
    }
}

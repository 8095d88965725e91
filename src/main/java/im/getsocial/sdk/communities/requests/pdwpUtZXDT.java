package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.UserIdList;

/**
 * Builds the request that takes a list of user ids; a user-id-list request (UserIdListRequest, GetUsersRequest) implements it.
 */
public interface pdwpUtZXDT {
    Object k(UserIdList ids);

    static Object k(pdwpUtZXDT target, UserIdList ids) {
        return target.k(ids);
    }
}

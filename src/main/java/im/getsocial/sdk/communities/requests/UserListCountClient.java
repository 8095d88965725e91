package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;

/**
 * Requests the friend count for a list of user ids.
 */
public final class UserListCountClient extends UseCase {

    private Task requestFriendCount(UserIdList followList) {
        return api().addFriends(followList);
    }

    public final void getFriendCount(UserIdList userIds, Callback<Integer> success, FailureCallback failure) {
        // The API call is deferred in a lambda and runs only when execute invokes it.
        execute(() -> requestFriendCount(userIds), success, failure);
    }
}

package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;

/**
 * Adds the users of a list of ids as friends; the count is of the friends added.
 */
public final class UserListCountClient extends UseCase {

    private Task requestAddFriends(UserIdList userIds) {
        return api().addFriends(userIds);
    }

    public final void addFriends(UserIdList userIds, Callback<Integer> success, FailureCallback failure) {
        // The API call is deferred in a lambda and runs only when execute invokes it.
        execute(() -> requestAddFriends(userIds), success, failure);
    }
}

/*
 * Replaces the current user's friend list and records a hash of it on the user, so a repeat call
 * with the same list can succeed locally. The injected user store supplies the hash to compare and
 * receives the updated user.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.friendlist.FriendListHashes;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class FriendsClient extends UseCase {

    @Inject
    public CurrentUserStore userCache;

    public final void setFriends(final UserIdList friends, Callback<Integer> success, FailureCallback failure) {
        final CurrentUser currentUser = userCache.getCurrentUser();
        if (currentUser == null) {
            // Without a current user there is no stored hash to compare, so the call fails with
            // error code 205 before any network work.
            failure.onFailure(new GetSocialError(205, "Can not call setFriends before SDK is initialized"));
            return;
        }

        // Nothing to send when the friend list matches the stored hash.
        if (!FriendListHashes.hasChanged(friends, currentUser)) {
            // Reports the friend count directly: a list of 3 ids that matches the stored hash
            // gives 3 without calling the API.
            success.onSuccess(friends.getUserIds().size());
            return;
        }

        execute(() -> requestSetFriends(friends), success, failure);
    }

    private Task requestSetFriends(UserIdList friends) {
        final AsyncResult<Integer> setFriends = api().setFriends(friends);

        // The hash is updated only after the friend list call succeeds, and its outcome does not
        // change the result returned.
        if (setFriends.isSuccess()) {
            final AsyncResult<PrivateUser> setHashes = api().updateUser(FriendListHashes.createHashes(friends));
            // Storing the returned user keeps the cached hash in step, so the next setFriends with
            // the same list is skipped.
            setHashes.onSuccess(userCache::updateCurrentUser);
        }

        return setFriends;
    }
}

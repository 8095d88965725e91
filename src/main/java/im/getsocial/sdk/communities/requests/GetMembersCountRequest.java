/*
 * Removes friends named by a list of user ids through the API; on success an Integer reaches the
 * callback.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public final class GetMembersCountRequest extends UseCase {

  public final void removeFriends(final UserIdList userIdList, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildRemoveFriends(userIdList), onSuccess, onFailure);
  }

  private AsyncResult buildRemoveFriends(final UserIdList userIdList) {
    // The id list goes to the API unchecked; unlike the user lookups, an empty list is not
    // answered locally.
    return api().removeFriends(userIdList);
  }
}

/*
 * Looks up friendship for a list of user ids through execute; an empty list is answered locally
 * and anything else goes to the areFriends API call.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import java.util.Collections;
import java.util.Map;

/**
 * Maps each given user id to the boolean returned by areFriends.
 */
public final class NotificationPresenter extends UseCase {

  public final void areFriends(final UserIdList userIdList, final Callback<Map<String, Boolean>> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildAreFriends(userIdList), onSuccess, onFailure);
  }

  private AsyncResult buildAreFriends(final UserIdList userIdList) {
    // With no ids there is nothing to ask, so an empty map is returned as an immediate success and
    // the API is not called.
    if (userIdList.getUserIds().isEmpty()) {
      return AsyncResult.success(Collections.<String, Boolean>emptyMap());
    }
    return api().areFriends(userIdList);
  }
}

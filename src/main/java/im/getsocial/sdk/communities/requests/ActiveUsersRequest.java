/*
 * Unblocks every user in a given id list through one API call that execute runs, and reports the
 * outcome to the callbacks.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public final class ActiveUsersRequest extends UseCase {

  public final void unblockUsers(final UserIdList userIdList, final CompletionCallback onSuccess, final FailureCallback onFailure) {
    // Success carries no value, so a VoidResult builder is paired with a CompletionCallback.
    execute(() -> buildUnblockUsers(userIdList), onSuccess, onFailure);
  }

  private VoidResult buildUnblockUsers(final UserIdList userIdList) {
    return api().unblockUsers(userIdList);
  }
}

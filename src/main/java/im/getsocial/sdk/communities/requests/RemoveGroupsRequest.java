/*
 * Removes the groups matched by a RemoveGroupsQuery through a single API call that execute runs,
 * with no check of the query beforehand.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.RemoveGroupsQuery;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class RemoveGroupsRequest extends UseCase {

  /**
   * Completion-only request: success carries no value, so it uses VoidResult and
   * CompletionCallback rather than AsyncResult.
   */
  public final void removeGroups(RemoveGroupsQuery removeGroupsQuery, final CompletionCallback onSuccess, final FailureCallback onFailure) {
    execute(() -> buildRemoveGroups(removeGroupsQuery), onSuccess, onFailure);
  }

  private VoidResult buildRemoveGroups(final RemoveGroupsQuery removeGroupsQuery) {
    // The API's VoidResult is returned unchanged, and the query is passed on as given, null
    // included.
    return api().removeGroups(removeGroupsQuery);
  }
}

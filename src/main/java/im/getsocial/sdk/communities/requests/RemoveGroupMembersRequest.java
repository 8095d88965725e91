/*
 * Removes group members described by a RemoveGroupMembersQuery in a single API call run by
 * execute; success carries no value, so it is reported through a CompletionCallback.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class RemoveGroupMembersRequest extends UseCase {

  public final void removeMembers(RemoveGroupMembersQuery removeGroupMembersQuery, final CompletionCallback onSuccess, final FailureCallback onFailure) {
    execute(() -> buildRemoveMembers(removeGroupMembersQuery), onSuccess, onFailure);
  }

  private VoidResult buildRemoveMembers(final RemoveGroupMembersQuery removeGroupMembersQuery) {
    // The query is not checked here and is passed on unchanged.
    return api().removeMembers(removeGroupMembersQuery);
  }
}

/*
 * Applies a member update query through execute and delivers the resulting list of GroupMember to
 * the success callback.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import java.util.List;

public class UpdateGroupMembersRequest extends UseCase {

  public final void update(UpdateGroupMembersQuery updateGroupMembersQuery, final Callback<List<GroupMember>> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildUpdate(updateGroupMembersQuery), onSuccess, onFailure);
  }

  private AsyncResult buildUpdate(final UpdateGroupMembersQuery updateGroupMembersQuery) {
    // The query is not validated here and goes to updateMembers as given.
    return api().updateMembers(updateGroupMembersQuery);
  }
}

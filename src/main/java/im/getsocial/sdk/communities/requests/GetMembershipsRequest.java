package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Membership;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import java.util.Map;

public class GetMembershipsRequest extends UseCase {

  /**
   * Memberships come back as a map keyed by string for the given group and user ids. Neither
   * argument is checked here.
   */
  public final void getMemberships(String groupId, UserIdList userIdList, final Callback<Map<String, Membership>> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildGetMemberships(groupId, userIdList), onSuccess, onFailure);
  }

  private AsyncResult buildGetMemberships(final String groupId, final UserIdList userIdList) {
    return api().areGroupMembers(groupId, userIdList);
  }
}

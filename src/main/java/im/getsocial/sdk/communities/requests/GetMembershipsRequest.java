package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Membership;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.core.requests.BaseRequest;

import java.util.Map;

public class GetMembershipsRequest extends BaseRequest {

  /**
   * Memberships come back as a map keyed by string for the given topic and user ids. Neither
   * argument is checked here.
   */
  public final void getMemberships(String topicId, UserIdList userIdList, final Callback<Map<String, Membership>> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildGetMemberships(topicId, userIdList), onSuccess, onFailure);
  }

  private AsyncResult buildGetMemberships(final String topicId, final UserIdList userIdList) {
    return service().getMemberships(topicId, userIdList);
  }
}

package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.core.requests.BaseRequest;

public class GetActivityRequest extends BaseRequest {

  /**
   * activityId goes to the service as given. Unlike GetTopicRequest, there is no empty test here.
   */
  public final void get(final String activityId, final Callback<GetSocialActivity> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildGet(activityId), onSuccess, onFailure);
  }

  private AsyncResult buildGet(final String activityId) {
    return service().getActivity(activityId);
  }
}

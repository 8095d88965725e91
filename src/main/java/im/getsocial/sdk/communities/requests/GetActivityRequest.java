/*
 * Fetches one activity by id. get runs the API call through execute with callbacks, while
 * buildByIdRequest serves ByIdRequestBuilder callers; both share buildGet.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class GetActivityRequest extends UseCase implements ByIdRequestBuilder {

  public final void get(final String activityId, final Callback<GetSocialActivity> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildGet(activityId), onSuccess, onFailure);
  }

  private AsyncResult buildGet(final String activityId) {
    return api().getActivity(activityId);
  }

  @Override
  public final Object buildByIdRequest(String activityId) {
    // Returns buildGet's AsyncResult typed as Object, with no callbacks and no check of the id.
    return buildGet(activityId);
  }
}

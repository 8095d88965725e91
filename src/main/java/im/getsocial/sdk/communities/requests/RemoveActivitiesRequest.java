package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.core.requests.BaseRequest;

public class RemoveActivitiesRequest extends BaseRequest {

  /**
   * Completion-only request: success carries no value. The query goes to removeActivities
   * unchanged and unchecked.
   */
  public final void removeActivities(RemoveActivitiesQuery removeActivitiesQuery, final CompletionCallback onSuccess, final FailureCallback onFailure) {
    execute(() -> buildRemoveActivities(removeActivitiesQuery), onSuccess, onFailure);
  }

  private VoidResult buildRemoveActivities(final RemoveActivitiesQuery removeActivitiesQuery) {
    return service().removeActivities(removeActivitiesQuery);
  }
}

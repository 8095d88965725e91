/*
 * Removes the activities a RemoveActivitiesQuery describes. removeActivities runs the call through
 * execute with callbacks, while buildRemoveActivitiesRequest returns the VoidResult directly to
 * RemoveActivitiesRequestBuilder callers.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class RemoveActivitiesRequest extends UseCase implements RemoveActivitiesRequestBuilder {

  public final void removeActivities(RemoveActivitiesQuery removeActivitiesQuery, final CompletionCallback onSuccess, final FailureCallback onFailure) {
    execute(() -> buildRemoveActivities(removeActivitiesQuery), onSuccess, onFailure);
  }

  private VoidResult buildRemoveActivities(final RemoveActivitiesQuery removeActivitiesQuery) {
    return api().removeActivities(removeActivitiesQuery);
  }

  @Override
  public final Object buildRemoveActivitiesRequest(RemoveActivitiesQuery removeActivitiesQuery) {
    // Neither path validates the query; it goes to the API as given.
    return buildRemoveActivities(removeActivitiesQuery);
  }
}

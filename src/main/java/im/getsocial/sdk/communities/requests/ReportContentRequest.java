/*
 * Reports an activity with a reason and a comment through reportEntity. report runs this through
 * execute with callbacks, while invokeBuildReport lets outside code run the same build step on a
 * given instance without callbacks.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class ReportContentRequest extends UseCase {

  public final void report(final String activityId, final ReportingReason reason, final String comment, final CompletionCallback onSuccess, final FailureCallback onFailure) {
    execute(() -> buildReport(activityId, reason, comment), onSuccess, onFailure);
  }

  private VoidResult buildReport(final String activityId, final ReportingReason reason, final String comment) {
    // The activity id, reason and comment are not checked; each is passed to the API as given.
    return api().reportEntity(activityId, reason, comment);
  }

  /* synthetic access */
  public static VoidResult invokeBuildReport(ReportContentRequest request, String activityId, ReportingReason reason, String comment) {
    return request.buildReport(activityId, reason, comment);
  }
}

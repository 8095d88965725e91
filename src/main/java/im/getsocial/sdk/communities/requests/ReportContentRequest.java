package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.core.requests.BaseRequest;

public class ReportContentRequest extends BaseRequest {

  /**
   * activityId, reason and comment go to the service as given. Nothing here checks them for null
   * or empty.
   */
  public final void report(final String activityId, final ReportingReason reason, final String comment, final CompletionCallback onSuccess, final FailureCallback onFailure) {
    execute(() -> buildReport(activityId, reason, comment), onSuccess, onFailure);
  }

  private VoidResult buildReport(final String activityId, final ReportingReason reason, final String comment) {
    return service().reportContent(activityId, reason, comment);
  }
}

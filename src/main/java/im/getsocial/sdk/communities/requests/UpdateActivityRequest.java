/*
 * Updates an existing activity. updateActivity gives execute an ActivityContentTask built with 1
 * and an ActivityIdTask built with 0. uploadAndUpdate runs ActivityContentUploader.upload, which
 * blocks until the media uploads end and then calls a second ActivityIdTask built with 1.
 * sendUpdate posts the update to the API, checkPoll checks the poll options, and the public static
 * methods bridge into these private steps.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PollOptionContent;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import app.social.tasks.ActivityContentTask;
import app.social.tasks.ActivityIdTask;

import java.util.List;
import java.util.UUID;

public class UpdateActivityRequest extends UseCase {

  public final void updateActivity(ActivityContent activityContent, String activityId, Callback<GetSocialActivity> callback, FailureCallback failureCallback) {
    // The content is validated first by ActivityContentTask. The update task is built with activityId
    // and the integer 0.
    execute(new ActivityContentTask(activityContent, 1), new ActivityIdTask(this, activityContent, activityId, 0), callback, failureCallback);
  }

  private AsyncResult sendUpdate(ActivityContent activityContent, String activityId) {
    // Each call tags the update with a fresh random UUID string, so two calls with the same
    // content send different values.
    return api().updateActivity(activityContent, activityId, UUID.randomUUID().toString());
  }

  private AsyncResult uploadAndUpdate(ActivityContent activityContent, String activityId) {
    // Blocks the thread running this method until every attachment and poll option upload has
    // counted down, and only then runs the task built with 1.
    return new ActivityContentUploader().upload(activityContent, new ActivityIdTask(this, activityContent, activityId, 1));
  }

  /**
   * Returns the first failure found, both with code 204: a poll with no options, or an option with
   * neither text nor attachment. Content without a poll passes. For example, options [text "A",
   * empty option] fail on the second one.
   */
  private static VoidResult checkPoll(ActivityContent activityContent) {
    if (activityContent.getPoll() != null) {
      List<PollOptionContent> pollOptions = activityContent.getPoll().getPollOptions();
      if (pollOptions.size() == 0) {
        return VoidResult.failure(new GetSocialError(204, "Poll Options can not be empty"));
      }
      for (PollOptionContent pollOptionContent : pollOptions) {
        // An option fails only when both its text and its attachment are null. Either one alone is
        // enough to pass.
        if (pollOptionContent.getText() == null && pollOptionContent.getAttachment() == null) {
          return VoidResult.failure(new GetSocialError(204, "Text or Attachment is mandatory"));
        }
      }
    }
    return VoidResult.success();
  }

  public UpdateActivityRequest() {
  }

  /* synthetic access */
  public static VoidResult validateContent(ActivityContent activityContent) {
    return checkPoll(activityContent);
  }

  /* synthetic access */
  public static AsyncResult createUploadAndUpdateRequest(UpdateActivityRequest updateActivityRequest, ActivityContent activityContent, String activityId) {
    return updateActivityRequest.uploadAndUpdate(activityContent, activityId);
  }

  /* synthetic access */
  public static AsyncResult createSendUpdateRequest(UpdateActivityRequest updateActivityRequest, ActivityContent activityContent, String activityId) {
    return updateActivityRequest.sendUpdate(activityContent, activityId);
  }
}

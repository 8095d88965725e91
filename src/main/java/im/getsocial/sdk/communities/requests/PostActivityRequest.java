/*
 * Posts an activity in two steps handed to execute: validateContent checks any poll, then
 * submitPost passes the content to an ActivityContentUploader, which is given buildPostActivity as
 * a deferred call that sends createActivity with a fresh idempotency key. The public static invoke
 * methods let code outside the class run the private steps directly.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PollOptionContent;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import java.util.List;
import java.util.UUID;

public class PostActivityRequest extends UseCase {

  private AsyncResult buildPostActivity(ActivityContent activityContent, PostActivityTarget postActivityTarget) {
    // A new idempotency key per post, so that the backend keeps each post.
    final String idempotencyKey = UUID.randomUUID().toString();
    return api().createActivity(activityContent, postActivityTarget, idempotencyKey);
  }

  public final void postActivity(ActivityContent activityContent,
                    PostActivityTarget target,
                    final Callback<GetSocialActivity> callback,
                    FailureCallback failureCallback) {

    // validateContent is given first and submitPost second; both lambdas capture the same content
    // and target.
    execute(
        () -> validateContent(activityContent),
        () -> submitPost(activityContent, target),
        callback,
        failureCallback
    );
  }

  private static VoidResult validateContent(ActivityContent content) {
    // Content without a poll skips every check and passes.
    if (content.getPoll() != null) {
      List<PollOptionContent> optionContentList = content.getPoll().getPollOptions();

      // A poll with zero options fails at once with code 204; a null option list would throw here
      // instead.
      if (optionContentList.size() == 0) {
        return VoidResult.failure(new GetSocialError(204, "Poll Options can not be empty"));
      }

      for (PollOptionContent option : optionContentList) {
        // A null option id is allowed and only an empty string fails; for example, null passes
        // while "" is rejected.
        if (option.getOptionId() != null && option.getOptionId().isEmpty()) {
          return VoidResult.failure(new GetSocialError(204, "Empty string is not a valid optionId"));
        }

        // Each option needs text or an attachment. The loop returns at the first bad option, so
        // only one error is reported even if several options are wrong.
        if (option.getText() == null && option.getAttachment() == null) {
          return VoidResult.failure(new GetSocialError(204, "Text or Attachment is mandatory"));
        }
      }
    }

    return VoidResult.success();
  }

  // The post itself is sent only after the uploader has handled the content.
  private AsyncResult submitPost(ActivityContent content, PostActivityTarget target) {
    // buildPostActivity is wrapped in a lambda, so it runs only when the uploader invokes it.
    return new ActivityContentUploader().upload(content, () -> buildPostActivity(content, target));
  }

  /* synthetic access */
  public static VoidResult invokeValidateContent(ActivityContent content) {
    return validateContent(content);
  }

  /* synthetic access */
  public static AsyncResult invokeSubmitPost(PostActivityRequest request, ActivityContent content, PostActivityTarget target) {
    // Runs submitPost on the given instance, so the upload and the post happen without validation
    // or callbacks.
    return request.submitPost(content, target);
  }

  /* synthetic access */
  public static AsyncResult invokeBuildPostActivity(PostActivityRequest request, ActivityContent content, PostActivityTarget target) {
    return request.buildPostActivity(content, target);
  }
}

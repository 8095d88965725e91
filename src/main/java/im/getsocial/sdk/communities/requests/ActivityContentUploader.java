/*
 * Uploads an activity's media before handing control to a completion task. upload starts one
 * background job per attachment and one per poll option, each given a latch that the static
 * helpers count down in a finally block. It then blocks the calling thread until both latches
 * reach zero and returns whatever the completion task yields. The latches are the only state the
 * jobs share, and the public static methods are bridges into the private helpers.
 */
package im.getsocial.sdk.communities.requests;

import paging.ActivitiesPageCallback;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PollOptionContent;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.media.model.UploadTarget;
import im.getsocial.sdk.internal.media.upload.MediaUploader;
import im.getsocial.sdk.media.MediaAttachment;

import app.social.tasks.DispatchRunnable;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ActivityContentUploader extends UseCase {

  /**
   * Blocks the caller until every upload job has counted down or the thread is interrupted. With
   * no attachments and no poll, both latches start at zero, so await returns at once and the
   * completion task runs directly.
   */
  public final AsyncResult<GetSocialActivity> upload(ActivityContent content, Task uploadCompletedTask) {
    // Uploads run in the background; wait for all of them before continuing.
    CountDownLatch countDownLatch = new CountDownLatch(content.getAttachments().size());
    for (MediaAttachment mediaAttachment : content.getAttachments()) {
      runInBackground(new DispatchRunnable(mediaAttachment, countDownLatch));
    }
    // A null poll skips option uploads entirely, while the attachment jobs started above keep
    // running.
    if (content.getPoll() != null) {
      List<PollOptionContent> pollOptions = content.getPoll().getPollOptions();
      CountDownLatch pollOptionsLatch = new CountDownLatch(pollOptions.size());
      for (PollOptionContent pollOptionContent : pollOptions) {
        runInBackground(new ActivitiesPageCallback(pollOptionContent, pollOptionsLatch));
      }
      try {
        // Poll options are awaited first, but the attachment jobs were already dispatched, so both
        // sets upload at the same time.
        pollOptionsLatch.await();
      }
      catch (InterruptedException e) {
        // Restores the interrupt flag instead of dropping it. With the flag set, the await below
        // throws at once into the same kind of handler, so control goes on to the completion task.
        Thread.currentThread().interrupt();
      }
    }
    try {
      countDownLatch.await();
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    // Runs only after the waits above. The task's result is cast to the activity result type and
    // returned.
    return (AsyncResult<GetSocialActivity>) uploadCompletedTask.call();
  }

  /* synthetic access */
  public static void uploadAttachmentTask(MediaAttachment mediaAttachment, CountDownLatch countDownLatch) {
    // Static entry point for background jobs, forwarding to the private helper that owns the
    // countdown.
    uploadAttachment(mediaAttachment, countDownLatch);
  }

  /* synthetic access */
  public static void uploadPollOptionTask(PollOptionContent pollOptionContent, CountDownLatch countDownLatch) {
    uploadPollOption(pollOptionContent, countDownLatch);
  }

  /**
   * countDown runs only after upload returns or throws, so each upload call has finished before
   * the latch counts it.
   */
  private static void uploadAttachment(MediaAttachment mediaAttachment, CountDownLatch countDownLatch) {
    try {
      MediaUploader.upload(mediaAttachment, UploadTarget.ACTIVITY_FEED);
    } finally {
      countDownLatch.countDown();
    }
  }

  /**
   * Uses the same countdown-in-finally rule as uploadAttachment, so an option upload that throws
   * still releases its slot in the latch.
   */
  private static void uploadPollOption(PollOptionContent pollOptionContent, CountDownLatch countDownLatch) {
    try {
      MediaUploader.upload(pollOptionContent.getAttachment(), UploadTarget.ACTIVITY_FEED);
    } finally {
      countDownLatch.countDown();
    }
  }
}

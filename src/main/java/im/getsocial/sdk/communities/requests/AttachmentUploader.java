/*
 * Uploads every attachment of a chat message content as separate background work, blocks the
 * calling thread until all uploads have ended, and then runs the follow-up task. A latch sized to
 * the attachment count links the two steps, and each background upload counts it down once.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.media.model.UploadTarget;
import im.getsocial.sdk.internal.media.upload.MediaUploader;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.concurrent.CountDownLatch;

public class AttachmentUploader extends UseCase {

    public final AsyncResult<ChatMessage> uploadContent(
            final ChatMessageContent content,
            final Task afterUpload) {
        // With no attachments the count is 0, so await returns at once and afterUpload runs
        // immediately.
        final CountDownLatch countDownLatch = new CountDownLatch(content.getAttachments().size());

        for (final MediaAttachment mediaAttachment : content.getAttachments()) {
            runInBackground(() -> uploadAttachment(mediaAttachment, countDownLatch));
        }

        // Waits until every attachment upload has finished.
        try {
            countDownLatch.await();
        } catch (InterruptedException ignored) {
            // On interruption the flag is restored and the method moves on to afterUpload without
            // waiting for uploads still running.
            Thread.currentThread().interrupt();
        }

        // The task's result is cast unchecked to the message result type.
        return (AsyncResult<ChatMessage>) afterUpload.call();
    }

    private static void uploadAttachment(MediaAttachment attachment, CountDownLatch countDownLatch) {
        // Counts down once upload has returned or thrown for this attachment.
        try {
            MediaUploader.upload(attachment, UploadTarget.ACTIVITY_FEED);
        } finally {
            // Without this countdown in finally, a failing upload would leave await blocked
            // forever.
            countDownLatch.countDown();
        }
    }
}

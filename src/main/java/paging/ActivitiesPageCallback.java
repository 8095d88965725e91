/*
 * Captures one poll option and its latch so the upload can be handed to any executor as a
 * Runnable; run passes both to ActivityContentUploader.uploadPollOptionTask.
 */
package paging;

import im.getsocial.sdk.communities.PollOptionContent;
import im.getsocial.sdk.communities.requests.ActivityContentUploader;

import java.util.concurrent.CountDownLatch;

/**
 * Uploads the attachment of a poll option, then counts the latch down.
 */
public final class ActivitiesPageCallback implements Runnable {
    /**
     * Both are fixed at construction, so each instance serves a single option.
     */
    public final PollOptionContent option;
    public final CountDownLatch latch;

    public ActivitiesPageCallback(PollOptionContent option, CountDownLatch latch) {
        this.option = option;
        this.latch = latch;
    }

    @Override
    public void run() {
        ActivityContentUploader.uploadPollOptionTask(option, latch);
    }
}

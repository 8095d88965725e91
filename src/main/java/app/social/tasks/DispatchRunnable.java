/*
 * Packs one deferred action into a Runnable. Each of the fifteen constructors stores a target and
 * an argument and fixes a kind from 0 to 14; run switches on kind, casts both fields back and
 * calls the matching static helper. Kinds 1 to 11 each hand an ApiClient and one request type to
 * that type's ApiClient handler. The other kinds upload a media attachment, process a bitmap,
 * report an unavailable invite channel or invoke a notification listener. The fields are final, so
 * every run performs the action chosen at construction.
 */
package app.social.tasks;

import android.graphics.Bitmap;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.requests.ActivityContentUploader;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.imaging.ImageProcessor;
import im.getsocial.sdk.internal.net.requests.AuthRequest;
import im.getsocial.sdk.internal.net.requests.ConnectRequest;
import im.getsocial.sdk.internal.net.requests.DeleteRequest;
import im.getsocial.sdk.internal.net.requests.FetchRequest;
import im.getsocial.sdk.internal.net.requests.InitRequest;
import im.getsocial.sdk.internal.net.requests.ListRequest;
import im.getsocial.sdk.internal.net.requests.LoadRequest;
import im.getsocial.sdk.internal.net.requests.SaveRequest;
import im.getsocial.sdk.internal.net.requests.SyncRequest;
import im.getsocial.sdk.internal.net.requests.UpdateRequest;
import im.getsocial.sdk.internal.net.requests.UploadRequest;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.referral.ChannelInviteSender;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.notifications.OnNotificationReceivedListener;
import im.getsocial.sdk.notifications.internal.model.ReceivedNotification;
import im.getsocial.sdk.notifications.internal.usecase.InvokeOnReceivedListenerUseCase;

import java.util.concurrent.CountDownLatch;

// Runnable whose action is picked by the constructor used; each constructor sets its own kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Fixed by the constructor, not passed in. The values follow the order of the cases in run,
     * not the order in which the constructors appear here.
     */
    public final int kind;
    /**
     * Typed Object so one pair of fields can serve every constructor; run relies on kind to know
     * which casts are valid.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable(FailureCallback failureCallback, InviteChannel inviteChannel) {
        this.kind = 13;
        this.target = failureCallback;
        this.argument = inviteChannel;
    }

    public DispatchRunnable(ApiClient apiClient, ConnectRequest request) {
        this.kind = 2;
        this.target = apiClient;
        this.argument = request;
    }

    public DispatchRunnable(ApiClient apiClient, SyncRequest syncRequest) {
        this.kind = 5;
        this.target = apiClient;
        this.argument = syncRequest;
    }

    public DispatchRunnable(ApiClient apiClient, UpdateRequest updateRequest) {
        this.kind = 6;
        this.target = apiClient;
        this.argument = updateRequest;
    }

    /**
     * Example: new DispatchRunnable(client, fetchRequest) sets kind 9, so run takes case 9, casts
     * target to ApiClient and argument to FetchRequest, and calls handleFetch.
     */
    public DispatchRunnable(ApiClient apiClient, FetchRequest fetchRequest) {
        this.kind = 9;
        this.target = apiClient;
        this.argument = fetchRequest;
    }

    public DispatchRunnable(ApiClient apiClient, ListRequest listRequest) {
        this.kind = 11;
        this.target = apiClient;
        this.argument = listRequest;
    }

    public DispatchRunnable(ApiClient apiClient, DeleteRequest deleteRequest) {
        this.kind = 7;
        this.target = apiClient;
        this.argument = deleteRequest;
    }

    public DispatchRunnable(ApiClient apiClient, SaveRequest saveRequest) {
        this.kind = 8;
        this.target = apiClient;
        this.argument = saveRequest;
    }

    public DispatchRunnable(ApiClient apiClient, InitRequest initRequest) {
        this.kind = 1;
        this.target = apiClient;
        this.argument = initRequest;
    }

    public DispatchRunnable(ApiClient apiClient, LoadRequest loadRequest) {
        this.kind = 4;
        this.target = apiClient;
        this.argument = loadRequest;
    }

    public DispatchRunnable(ApiClient apiClient, UploadRequest uploadRequest) {
        this.kind = 10;
        this.target = apiClient;
        this.argument = uploadRequest;
    }

    public DispatchRunnable(ApiClient apiClient, AuthRequest authRequest) {
        this.kind = 3;
        this.target = apiClient;
        this.argument = authRequest;
    }

    public DispatchRunnable(ImageProcessor imageProcessor, Bitmap bitmap) {
        this.kind = 12;
        this.target = imageProcessor;
        this.argument = bitmap;
    }

    /**
     * The latch is passed on to the upload helper as is; this class never counts it down itself.
     */
    public DispatchRunnable(MediaAttachment mediaAttachment, CountDownLatch countDownLatch) {
        this.kind = 0;
        this.target = mediaAttachment;
        this.argument = countDownLatch;
    }

    /**
     * Kind 14 has no case of its own in run; it is reached through default.
     */
    public DispatchRunnable(OnNotificationReceivedListener onNotificationReceivedListener,
                            ReceivedNotification notificationPayload) {
        this.kind = 14;
        this.target = onNotificationReceivedListener;
        this.argument = notificationPayload;
    }

    @Override
    public final void run() {
        // Each case returns right away, so exactly one helper runs per call. No helper is wrapped
        // in a try, so any exception a helper throws propagates out of run.
        switch (this.kind) {
            case 0:
                ActivityContentUploader.uploadAttachmentTask((MediaAttachment)this.target,
                        (CountDownLatch)this.argument);
                return;
            case 1:
                ApiClient.handleInit((ApiClient)this.target, (InitRequest)this.argument);
                return;
            case 2:
                ApiClient.handleConnect((ApiClient)this.target, (ConnectRequest)this.argument);
                return;
            case 3:
                ApiClient.handleAuth((ApiClient)this.target, (AuthRequest)this.argument);
                return;
            case 4:
                ApiClient.handleLoad((ApiClient)this.target, (LoadRequest)this.argument);
                return;
            case 5:
                ApiClient.handleSync((ApiClient)this.target, (SyncRequest)this.argument);
                return;
            case 6:
                ApiClient.handleUpdate((ApiClient)this.target, (UpdateRequest)this.argument);
                return;
            case 7:
                ApiClient.handleDelete((ApiClient)this.target, (DeleteRequest)this.argument);
                return;
            case 8:
                ApiClient.handleSave((ApiClient)this.target, (SaveRequest)this.argument);
                return;
            case 9:
                ApiClient.handleFetch((ApiClient)this.target, (FetchRequest)this.argument);
                return;
            case 10:
                ApiClient.handleUpload((ApiClient)this.target, (UploadRequest)this.argument);
                return;
            case 11:
                ApiClient.handleList((ApiClient)this.target, (ListRequest)this.argument);
                return;
            case 12:
                ImageProcessor.process((ImageProcessor)this.target, (Bitmap)this.argument);
                return;
            case 13:
                ChannelInviteSender.reportUnavailable((FailureCallback)this.target,
                        (InviteChannel)this.argument);
                return;
            // Only kind 14 reaches here, because every constructor sets either a kind from 0 to
            // 13, each handled above, or 14.
            default:
                InvokeOnReceivedListenerUseCase.invokeListenerFor(
                        (OnNotificationReceivedListener)this.target,
                        (ReceivedNotification)this.argument);
        }
    }
}

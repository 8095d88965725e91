/*
 * Sends a notification to the given targets. Media processing for NOTIFICATION_MEDIA and the API
 * send request run together inside one execute step, whose outcome goes to the completion or
 * failure callback.
 */
package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.validation.MediaProcessor;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;

public final class NotificationMediaUseCase extends UseCase {
    public final void invoke(SendNotificationTarget target, NotificationContentData notification, CompletionCallback successCallback, FailureCallback failureCallback) {
        // invoke takes the target first, while buildRequest takes the notification first.
        execute(() -> buildRequest(notification, target), successCallback, failureCallback);
    }

    private VoidResult buildRequest(NotificationContentData notification, SendNotificationTarget target) {
        // Media is processed inside the executed step, before the send call is made.
        MediaProcessor.process(notification.media, MediaPurpose.NOTIFICATION_MEDIA);
        return api().sendNotification(target, notification);
    }
}

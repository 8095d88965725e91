package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.notifications.internal.model.ReceivedNotification;

/**
 * Builds the request for a clicked notification; NotificationClickUseCase implements it.
 */
public interface MarkReadRequestBuilder {
    Object buildMarkReadRequest(ReceivedNotification notification);

    static Object buildMarkReadRequest(MarkReadRequestBuilder target, ReceivedNotification notification) {
        return target.buildMarkReadRequest(notification);
    }
}

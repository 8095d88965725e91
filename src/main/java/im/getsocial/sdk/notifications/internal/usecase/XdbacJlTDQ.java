package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.notifications.internal.model.ReceivedNotification;

/**
 * Builds the request for a clicked notification; NotificationClickUseCase implements it.
 */
public interface XdbacJlTDQ {
    Object m(ReceivedNotification notification);

    static Object m(XdbacJlTDQ target, ReceivedNotification notification) {
        return target.m(notification);
    }
}

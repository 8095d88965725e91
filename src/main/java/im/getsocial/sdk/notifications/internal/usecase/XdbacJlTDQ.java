package im.getsocial.sdk.notifications.internal.usecase;

/**
 * Builds the request for a clicked notification; NotificationClickUseCase implements it.
 */
public interface XdbacJlTDQ {
    Object m(im.getsocial.sdk.notifications.internal.b.XdbacJlTDQ notification);

    static Object m(XdbacJlTDQ target, im.getsocial.sdk.notifications.internal.b.XdbacJlTDQ notification) {
        return target.m(notification);
    }
}

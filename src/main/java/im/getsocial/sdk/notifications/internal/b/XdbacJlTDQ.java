package im.getsocial.sdk.notifications.internal.b;

/**
 * A received notification (ReceivedNotification).
 */
public interface XdbacJlTDQ {
}

package im.getsocial.sdk.internal.l.a;

/**
 * What an uploaded image is for.
 */
public enum XdbacJlTDQ {
    USER_AVATAR,
    NOTIFICATION_MEDIA
}

package im.getsocial.sdk.internal.media.model;

/**
 * What an uploaded image is for.
 */
public enum MediaPurpose {
    USER_AVATAR,
    NOTIFICATION_MEDIA
}

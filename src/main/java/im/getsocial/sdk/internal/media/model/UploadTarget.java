package im.getsocial.sdk.internal.media.model;

/**
 * Where uploaded media is shown.
 */
public enum UploadTarget {
    ACTIVITY_FEED,
    NOTIFICATIONS
}

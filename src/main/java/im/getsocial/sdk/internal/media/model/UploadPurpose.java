package im.getsocial.sdk.internal.media.model;

/**
 * What an upload is for, and so which kind of media it is.
 */
public enum UploadPurpose {
    CUSTOM_INVITE_IMAGE(MediaType.IMAGE),
    CUSTOM_INVITE_VIDEO(MediaType.VIDEO),
    CUSTOM_LANDING_PAGE_IMAGE(MediaType.IMAGE);

    public final MediaType type;

    UploadPurpose(MediaType type) {
        this.type = type;
    }
}

package im.getsocial.sdk.internal.media.model;

/**
 * Uploaded media: the URL it is read from, and its kind.
 */
public final class UploadedMedia {
    private final String url;
    private final MediaType type;

    public UploadedMedia(String url, MediaType type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public MediaType getType() {
        return type;
    }
}

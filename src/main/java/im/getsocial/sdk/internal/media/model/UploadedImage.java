package im.getsocial.sdk.internal.media.model;

/**
 * An uploaded image: the URL it is read from.
 */
public final class UploadedImage {
    private final String url;

    public UploadedImage(String url) {
        this.url = url;
    }

    public String getsocial() {
        return url;
    }
}

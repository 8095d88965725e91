package im.getsocial.sdk.media;

import android.graphics.Bitmap;

import im.getsocial.sdk.internal.media.model.MediaType;

public final class MediaAttachment {
    final Bitmap image;
    String imageUrl;
    final String videoUrl;

    private MediaAttachment(Bitmap image, String imageUrl, String videoUrl) {
        this.image = image;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public static MediaAttachment image(Bitmap image) {
        return new MediaAttachment(image, null, null);
    }

    public static MediaAttachment imageUrl(String url) {
        return new MediaAttachment(null, url, null);
    }

    public static MediaAttachment videoUrl(String url) {
        return new MediaAttachment(null, null, url);
    }

    public String getUrl(MediaType type) {
        return type == MediaType.VIDEO ? videoUrl : imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * The image still to upload: null once it has a URL.
     */
    public Bitmap getImage() {
        return imageUrl == null ? image : null;
    }

    /**
     * Set by the upload of the image.
     */
    public void setImageUrl(String url) {
        this.imageUrl = url;
    }
}

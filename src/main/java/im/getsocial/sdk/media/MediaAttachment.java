/*
 * Holds one attachment, made by one of four factories that each set a single source: a Bitmap, an
 * image URL, a video URL or video bytes. URLs may be set later, and once the matching URL is
 * present getImage or getVideo returns null. Fields are package-private so
 * MediaAttachmentConverter reads them directly.
 */
package im.getsocial.sdk.media;

import android.graphics.Bitmap;

import im.getsocial.sdk.internal.media.model.MediaType;

public final class MediaAttachment {
    /**
     * Final: the Bitmap stays held even after an image URL is set.
     */
    final Bitmap image;
    String imageUrl;
    String videoUrl;
    /**
     * Not set by the constructor; only the video factory fills it.
     */
    byte[] video;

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

    public static MediaAttachment video(byte[] video) {
        MediaAttachment attachment = new MediaAttachment(null, null, null);
        attachment.video = video;
        return attachment;
    }

    public String getUrl(MediaType type) {
        // Any type other than VIDEO gives the image URL.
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
     * The video still to upload: null once it has a URL.
     */
    public byte[] getVideo() {
        return videoUrl == null ? video : null;
    }

    /**
     * Set by the upload of the image.
     */
    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public void setVideoUrl(String url) {
        this.videoUrl = url;
    }
}

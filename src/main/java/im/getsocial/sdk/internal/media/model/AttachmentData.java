/*
 * Holds an attachment's media either as an image or video URL or as bytes with their type. Each
 * factory fills just one of the three and leaves the other two null, so a caller checks getUrl and
 * getContent to learn which form it has.
 */
package im.getsocial.sdk.internal.media.model;

/**
 * A media attachment as the SDK uses it: the URLs it names and the content it holds.
 */
public final class AttachmentData {
    private final String imageUrl;
    private final String videoUrl;
    private final MediaContent content;

    public AttachmentData(String imageUrl, String videoUrl, MediaContent content) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.content = content;
    }

    /**
     * Byte-built attachments have both URLs null, so getUrl returns null for them whatever the
     * type.
     */
    public static AttachmentData fromImage(byte[] image) {
        return new AttachmentData(null, null, new MediaContent(image, MediaType.IMAGE));
    }

    public static AttachmentData fromVideo(byte[] video) {
        return new AttachmentData(null, null, new MediaContent(video, MediaType.VIDEO));
    }

    public static AttachmentData fromImageUrl(String url) {
        return new AttachmentData(url, null, null);
    }

    public static AttachmentData fromVideoUrl(String url) {
        return new AttachmentData(null, url, null);
    }

    /**
     * Any type but VIDEO, null included, gives the image URL; for example, an attachment from
     * fromVideoUrl returns null for getUrl(IMAGE).
     */
    public String getUrl(MediaType type) {
        return type == MediaType.VIDEO ? videoUrl : imageUrl;
    }

    public MediaContent getContent() {
        return content;
    }
}

package im.getsocial.sdk.internal.media.model;

/**
 * A media attachment as the SDK uses it: the URLs it names and the content it holds.
 */
public final class MediaAttachmentData {
    private final String imageUrl;
    private final String videoUrl;
    private final MediaContent content;

    public MediaAttachmentData(String imageUrl, String videoUrl, MediaContent content) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.content = content;
    }

    public String getUrl(MediaType type) {
        return type == MediaType.VIDEO ? videoUrl : imageUrl;
    }

    public MediaContent getContent() {
        return content;
    }
}

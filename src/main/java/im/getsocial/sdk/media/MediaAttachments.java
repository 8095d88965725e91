package im.getsocial.sdk.media;

import im.getsocial.sdk.internal.media.model.AttachmentData;
import im.getsocial.sdk.internal.media.model.MediaContent;
import im.getsocial.sdk.internal.media.model.MediaType;

/**
 * Attachments from their data, and their URLs.
 */
public final class MediaAttachments {
    private MediaAttachments() {
    }

    /**
     * An image's bytes become its Bitmap, a video's are uploaded with the content they go with.
     */
    public static MediaAttachment create(AttachmentData data) {
        MediaContent content = data.getContent();
        if (content == null) {
            String videoUrl = data.getUrl(MediaType.VIDEO);
            return videoUrl != null ? MediaAttachment.videoUrl(videoUrl) : MediaAttachment.imageUrl(data.getUrl(MediaType.IMAGE));
        }
        if (content.getType() == MediaType.VIDEO) {
            return MediaAttachment.video(content.getBytes());
        }
        return MediaAttachment.image(android.graphics.BitmapFactory.decodeByteArray(content.getBytes(), 0, content.getBytes().length));
    }

    public static String getUrl(MediaAttachment attachment, MediaType type) {
        return attachment.getUrl(type);
    }
}

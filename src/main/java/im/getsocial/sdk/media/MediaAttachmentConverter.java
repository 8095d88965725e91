package im.getsocial.sdk.media;

import im.getsocial.sdk.internal.media.model.MediaAttachmentData;
import im.getsocial.sdk.internal.media.model.MediaContent;
import im.getsocial.sdk.internal.media.model.MediaType;
import im.getsocial.sdk.internal.utils.BitmapUtils;

public final class MediaAttachmentConverter {
    private MediaAttachmentConverter() {
    }

    /**
     * An image attachment is held as its PNG bytes; null for no attachment.
     */
    public static MediaAttachmentData convert(MediaAttachment attachment) {
        if (attachment == null) {
            return null;
        }
        MediaContent content = attachment.image == null ? null : new MediaContent(BitmapUtils.toBytes(attachment.image), MediaType.IMAGE);
        return new MediaAttachmentData(attachment.imageUrl, attachment.videoUrl, content);
    }
}

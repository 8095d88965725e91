package im.getsocial.sdk.internal.media.validation;

import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.model.MediaType;
import im.getsocial.sdk.internal.media.model.UploadTarget;
import im.getsocial.sdk.internal.media.upload.MediaUploader;
import im.getsocial.sdk.media.MediaAttachment;

/**
 * Readies media before it is sent: what goes out with a notification travels by URL, so media given
 * as content is uploaded first.
 */
public final class MediaProcessor {
    private MediaProcessor() {
    }

    public static void process(MediaAttachment media, MediaPurpose purpose) {
        if (purpose == MediaPurpose.NOTIFICATION_MEDIA) {
            MediaUploader.upload(media, UploadTarget.NOTIFICATIONS);
        }
        if (media != null && purpose == MediaPurpose.NOTIFICATION_MEDIA && media.getUrl(MediaType.IMAGE) == null && media.getUrl(MediaType.VIDEO) == null) {
            throw new IllegalArgumentException("Notification media needs an image or video URL");
        }
    }
}

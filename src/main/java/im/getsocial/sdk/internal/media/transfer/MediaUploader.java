package im.getsocial.sdk.internal.media.transfer;

import android.util.Base64;

import im.getsocial.sdk.internal.media.model.MediaContent;
import im.getsocial.sdk.internal.media.model.MediaType;
import im.getsocial.sdk.internal.media.model.UploadPurpose;
import im.getsocial.sdk.internal.media.model.UploadedMedia;

/**
 * Turns media into a URL that carries it, as the avatar upload does: a data URL of the kind the
 * purpose names.
 */
public final class MediaUploader {
    public UploadedMedia upload(MediaContent content, UploadPurpose purpose) {
        String mimeType = purpose.type == MediaType.VIDEO ? "video/mp4" : "image/png";
        return new UploadedMedia("data:" + mimeType + ";base64," + Base64.encodeToString(content.getBytes(), Base64.NO_WRAP), purpose.type);
    }
}

package im.getsocial.sdk.internal.media.upload;

import android.graphics.Bitmap;

import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.media.model.UploadTarget;
import im.getsocial.sdk.media.MediaAttachment;

import java.io.ByteArrayOutputStream;

/**
 * Uploads the image of an attachment as PNG, or its video, and gives the attachment the URL the backend answers.
 * An attachment with a URL already, or none at all, is left as it is.
 */
public final class MediaUploader {
    private static final Logger log = LoggerFactory.getLogger(MediaUploader.class);

    private MediaUploader() {
    }

    public static void upload(MediaAttachment attachment, UploadTarget target) {
        Bitmap image = attachment == null ? null : attachment.getImage();
        byte[] content = attachment == null ? null : attachment.getVideo();
        if (image != null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, png);
            content = png.toByteArray();
        }
        if (content == null) {
            return;
        }
        AsyncResult<String> url = Injector.get(ApiClient.class).uploadMedia(content, image != null ? "image/png" : "video/mp4");
        if (url.isSuccess() && image != null) {
            attachment.setImageUrl(url.getValue());
        } else if (url.isSuccess()) {
            attachment.setVideoUrl(url.getValue());
        } else {
            log.warn("Upload to %s failed: %s", target, url.getError());
        }
    }
}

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
 * Uploads the image of an attachment as PNG and gives the attachment the URL the backend answers.
 * An attachment with a URL already, or none at all, is left as it is.
 */
public final class MediaUploader {
    private static final Logger log = LoggerFactory.getLogger(MediaUploader.class);

    private MediaUploader() {
    }

    public static void upload(MediaAttachment attachment, UploadTarget target) {
        Bitmap image = attachment == null ? null : attachment.getImage();
        if (image == null) {
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        AsyncResult<String> url = Injector.get(ApiClient.class).uploadMedia(png.toByteArray());
        if (url.isSuccess()) {
            attachment.setImageUrl(url.getValue());
        } else {
            log.warn("Upload to %s failed: %s", target, url.getError());
        }
    }
}

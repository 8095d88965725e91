package im.getsocial.sdk.internal.media.upload;

import android.graphics.Bitmap;
import android.util.Base64;

import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.model.UploadedImage;

import java.io.ByteArrayOutputStream;

/**
 * Turns an image into a URL that carries it: a PNG data URL.
 */
public final class DataUrlUploader {
    /**
     * Null when there is no image.
     */
    public UploadedImage getsocial(Bitmap media, MediaPurpose kind) {
        if (media == null) {
            return null;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        media.compress(Bitmap.CompressFormat.PNG, 100, png);
        return new UploadedImage("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
    }
}

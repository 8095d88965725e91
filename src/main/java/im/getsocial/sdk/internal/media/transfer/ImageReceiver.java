package im.getsocial.sdk.internal.media.transfer;

import android.graphics.Bitmap;

/**
 * Receives a loaded image.
 */
public interface ImageReceiver {
    void c(Bitmap bitmap);

    static void c(ImageReceiver target, Bitmap bitmap) {
        target.c(bitmap);
    }
}

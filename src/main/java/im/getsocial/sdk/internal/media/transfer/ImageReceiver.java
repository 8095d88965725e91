/*
 * Callback for a loaded bitmap; the static helper forwards it to the given receiver.
 */
package im.getsocial.sdk.internal.media.transfer;

import android.graphics.Bitmap;

/**
 * Receives a loaded image.
 */
public interface ImageReceiver {
    void onImageLoaded(Bitmap bitmap);

    static void onImageLoaded(ImageReceiver target, Bitmap bitmap) {
        target.onImageLoaded(bitmap);
    }
}

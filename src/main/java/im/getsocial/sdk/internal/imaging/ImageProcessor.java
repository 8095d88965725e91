package im.getsocial.sdk.internal.imaging;

import android.graphics.Bitmap;

/**
 * Processes an image off the main thread.
 */
public interface ImageProcessor {
    void process(Bitmap bitmap);

    static void process(ImageProcessor target, Bitmap bitmap) {
        target.process(bitmap);
    }
}

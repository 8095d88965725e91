package im.getsocial.sdk.internal.h;

import android.graphics.Bitmap;

/**
 * Receives a loaded image.
 */
public interface jjbQypPegg {
    void c(Bitmap bitmap);

    static void c(jjbQypPegg target, Bitmap bitmap) {
        target.c(bitmap);
    }
}

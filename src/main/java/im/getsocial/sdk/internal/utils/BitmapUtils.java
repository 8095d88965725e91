/*
 * Encodes a bitmap into PNG bytes held in memory.
 */
package im.getsocial.sdk.internal.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * The image as PNG bytes.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 100 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }
}

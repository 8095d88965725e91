package im.getsocial.sdk.internal.unity;

import android.graphics.Bitmap;
import android.util.Base64;

/**
 * Images that wrapper SDKs send as base64 text.
 */
public final class BitmapFactory {
    private BitmapFactory() {
    }

    /**
     * Null for text that is no image.
     */
    public static Bitmap decodeBase64(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

package im.getsocial.sdk.internal.l.b;

import android.graphics.Bitmap;
import android.util.Base64;

import im.getsocial.sdk.internal.l.a.XdbacJlTDQ;
import im.getsocial.sdk.internal.l.a.pdwpUtZXDT;

import java.io.ByteArrayOutputStream;

/**
 * Turns an image into a URL that carries it: a PNG data URL.
 */
public final class cjrhisSQCL {
    /**
     * Null when there is no image.
     */
    public pdwpUtZXDT getsocial(Bitmap media, XdbacJlTDQ kind) {
        if (media == null) {
            return null;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        media.compress(Bitmap.CompressFormat.PNG, 100, png);
        return new pdwpUtZXDT("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
    }
}

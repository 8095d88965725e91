package im.getsocial.sdk.media;

import android.graphics.Bitmap;

public final class MediaAttachment {
    final Bitmap image;

    private MediaAttachment(Bitmap image) {
        this.image = image;
    }

    public static MediaAttachment image(Bitmap image) {
        return new MediaAttachment(image);
    }
}

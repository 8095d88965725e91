package im.getsocial.sdk.ui.internal.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the image at a URL (or in a data URL) in a view, read in the background; without a URL the
 * view hides.
 */
public final class ImageLoader {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ImageLoader() {
    }

    public static void load(ImageView view, String url) {
        view.setTag(url);
        view.setImageDrawable(null);
        view.setVisibility(url == null ? View.GONE : View.VISIBLE);
        if (url == null) {
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = url.startsWith("data:") ? new ByteArrayInputStream(Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT))
                    : new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | IllegalArgumentException e) {
                bitmap = null;
            }
            Bitmap image = bitmap;
            // A view reused for another item in the meantime keeps that item's image.
            view.post(() -> {
                if (url.equals(view.getTag())) {
                    view.setImageBitmap(image);
                }
            });
        });
    }
}

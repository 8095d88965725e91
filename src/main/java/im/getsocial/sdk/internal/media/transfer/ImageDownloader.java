package im.getsocial.sdk.internal.media.transfer;

import android.util.Base64;

import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches an image by its URL; a data URL gives the bytes it carries.
 */
public final class ImageDownloader {
    private static final Logger log = LoggerFactory.getLogger(ImageDownloader.class);

    /**
     * Null when the image can not be had.
     */
    public byte[] download(String url) {
        if (url.startsWith("data:")) {
            return Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
        }
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            log.warn("Can not download image %s: %s", url, e);
            return null;
        }
    }
}

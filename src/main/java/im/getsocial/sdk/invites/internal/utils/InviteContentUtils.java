package im.getsocial.sdk.invites.internal.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import im.getsocial.sdk.internal.media.model.MediaType;
import im.getsocial.sdk.internal.media.model.UploadedMedia;
import im.getsocial.sdk.internal.utils.BitmapUtils;
import im.getsocial.sdk.invites.internal.model.InviteData;

import java.util.Map;

public final class InviteContentUtils {
    /** The link parameter holding the image of the link's landing page. */
    private static final String IMAGE = "$image";

    private InviteContentUtils() {
    }

    /**
     * The image of the link parameters as bytes, a Bitmap there compressed; null when there is
     * none.
     */
    public static byte[] getImageBytes(Map<String, Object> linkParams) {
        Object image = linkParams == null ? null : linkParams.get(IMAGE);
        if (image instanceof Bitmap) {
            return BitmapUtils.toBytes((Bitmap) image);
        }
        return image instanceof byte[] ? (byte[]) image : null;
    }

    /**
     * The link carries the uploaded image by its URL.
     */
    public static void setImage(Map<String, Object> linkParams, UploadedMedia media) {
        linkParams.put(IMAGE, media.getUrl());
    }

    /**
     * The uploaded media replaces the bytes of its kind in the invite.
     */
    public static void setMedia(InviteData data, UploadedMedia media) {
        if (media.getType() == MediaType.VIDEO) {
            data.videoUrl = media.getUrl();
            data.video = null;
        } else {
            data.imageUrl = media.getUrl();
            data.image = null;
        }
    }

    /**
     * Fills {app}, {user}, {link} and each {key} of the link parameters; encode URL-encodes the
     * values, for a text that is itself a URL.
     */
    public static String formatText(String text, String appName, String userName, String link, Map<String, String> linkParams, boolean encode) {
        text = replace(replace(replace(text, "{app}", appName, encode), "{user}", userName, encode), "{link}", link, encode);
        for (Map.Entry<String, String> param : linkParams.entrySet()) {
            text = replace(text, "{" + param.getKey() + "}", param.getValue(), encode);
        }
        return text;
    }

    private static String replace(String text, String placeholder, String value, boolean encode) {
        String filled = value == null ? "" : value;
        return text.replace(placeholder, encode ? Uri.encode(filled) : filled);
    }
}

package im.getsocial.sdk.auth.internal.model;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * A change of the current user's details as the SDK sends it: display name and avatar URL; an
 * avatar image, when given, is uploaded first and its URL used. Null
 * fields stay as they are.
 */
public final class UserUpdateRequest {
    public String displayName;
    public String avatarUrl;
    public Bitmap avatar;
    /** Values to keep on the user, such as the hash of its friend list; null leaves them. */
    public Map<String, String> properties;

    /**
     * The avatar image to upload, or null.
     */
    public Bitmap getAvatar() {
        return avatar;
    }
}

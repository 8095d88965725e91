package im.getsocial.sdk.invites.internal.model;

import im.getsocial.sdk.invites.LocalizableText;

/**
 * One layer of an invite's texts and media (the app's defaults, a channel's, the app's content);
 * null fields are left to the layers below.
 */
public final class InviteData {
    public LocalizableText text;
    public LocalizableText subject;
    public String imageUrl;
    public String videoUrl;
    public String gifUrl;
    public byte[] image;
    public byte[] video;
    /** Set where the image URL is only to be linked, not fetched into the invite. */
    public boolean imageDownloadDisabled;

    public boolean isImageDownloadDisabled() {
        return imageDownloadDisabled;
    }
}

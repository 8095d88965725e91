package im.getsocial.sdk.invites.internal.model;

import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.media.MediaAttachment;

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

    /**
     * The invite content these texts and media make, in the current language.
     */
    public InviteContent toModel() {
        InviteContent content = new InviteContent()
                .withText(text == null ? null : text.getLocalisedString())
                .withSubject(subject == null ? null : subject.getLocalisedString());
        if (videoUrl != null) {
            content.withMediaAttachment(MediaAttachment.videoUrl(videoUrl));
        } else if (imageUrl != null) {
            content.withMediaAttachment(MediaAttachment.imageUrl(imageUrl));
        }
        return content;
    }
}

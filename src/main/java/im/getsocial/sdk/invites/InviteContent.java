package im.getsocial.sdk.invites;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.Map;

/**
 * What the app puts into an invite over the defaults: text and subject (with placeholders),
 * media, and the parameters the link carries ("$image" may hold a Bitmap).
 */
public final class InviteContent {
    private String text;
    private String subject;
    private MediaAttachment mediaAttachment;
    private Map<String, Object> linkParams;

    public InviteContent withText(String text) {
        this.text = text;
        return this;
    }

    public InviteContent withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public InviteContent withMediaAttachment(MediaAttachment mediaAttachment) {
        this.mediaAttachment = mediaAttachment;
        return this;
    }

    public InviteContent withLinkParams(Map<String, Object> linkParams) {
        this.linkParams = linkParams;
        return this;
    }

    public String getText() {
        return text;
    }

    public String getSubject() {
        return subject;
    }

    public MediaAttachment getMediaAttachment() {
        return mediaAttachment;
    }

    public Map<String, Object> getLinkParams() {
        return linkParams;
    }
}

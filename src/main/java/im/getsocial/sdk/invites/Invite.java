/*
 * A mutable holder for a ready invite, filled field by field through setters; the referral URL,
 * link parameters, subject and text are read back through getters.
 */
package im.getsocial.sdk.invites;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * An invite ready to share: its texts with the placeholders filled, its media and the link it
 * carries.
 */
public final class Invite {
    private String userName;
    private String referralUrl;
    private String inviteToken;
    /**
     * Text values only, unlike the Object-valued link parameters of InviteContent.
     */
    private Map<String, String> linkParams;
    private String imageUrl;
    private String gifUrl;
    private String videoUrl;
    private String subject;
    private String text;
    private Bitmap image;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setReferralUrl(String referralUrl) {
        this.referralUrl = referralUrl;
    }

    public void setInviteToken(String inviteToken) {
        this.inviteToken = inviteToken;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show in the invite.
     */
    public void setLinkParams(Map<String, String> linkParams) {
        this.linkParams = linkParams;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The bitmap is kept beside imageUrl; nothing here chooses between the two.
     */
    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * Like every getter here, this returns null until its setter has been called.
     */
    public String getReferralUrl() {
        return referralUrl;
    }

    public Map<String, String> getLinkParams() {
        return linkParams;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }
}

/*
 * Gathers the text, media attachments and optional poll of an activity to post.
 * createWithAttachment starts with one attachment, and withText sets the text in place, returning
 * the same object for chaining.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.List;

public final class ActivityContent {
    String text;
    final List<MediaAttachment> attachments = new ArrayList<>();
    PollContent poll;

    public static ActivityContent createWithAttachment(MediaAttachment attachment) {
        ActivityContent content = new ActivityContent();
        content.attachments.add(attachment);
        return content;
    }

    public ActivityContent withText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<MediaAttachment> getAttachments() {
        return attachments;
    }

    /**
     * Null when the activity has no poll.
     */
    public PollContent getPoll() {
        return poll;
    }
}

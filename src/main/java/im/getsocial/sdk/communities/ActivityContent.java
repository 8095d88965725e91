package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.List;

public final class ActivityContent {
    String text;
    final List<MediaAttachment> attachments = new ArrayList<>();

    public static ActivityContent createWithAttachment(MediaAttachment attachment) {
        ActivityContent content = new ActivityContent();
        content.attachments.add(attachment);
        return content;
    }

    public ActivityContent withText(String text) {
        this.text = text;
        return this;
    }
}

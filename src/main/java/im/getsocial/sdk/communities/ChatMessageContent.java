/*
 * Collects the text and attachments of a message to send. The attachment list starts empty, and
 * its getter returns that same mutable list.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a chat message to send.
 */
public final class ChatMessageContent {
    String text;
    final List<MediaAttachment> attachments = new ArrayList<>();

    public String getText() {
        return text;
    }

    public List<MediaAttachment> getAttachments() {
        return attachments;
    }
}

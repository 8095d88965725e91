/*
 * Holds one received chat message: its id, author, text and attachments, all set once in the
 * constructor. The attachment list is stored as passed, without copying.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;

/**
 * A message of a chat.
 */
public final class ChatMessage {
    private final String id;
    private final User author;
    private final String text;
    private final List<MediaAttachment> attachments;

    public ChatMessage(String id, User author, String text, List<MediaAttachment> attachments) {
        this.id = id;
        this.author = author;
        this.text = text;
        this.attachments = attachments;
    }

    public String getText() {
        return text;
    }

    public List<MediaAttachment> getAttachments() {
        return attachments;
    }
}

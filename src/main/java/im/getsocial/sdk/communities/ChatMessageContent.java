package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a chat message to send.
 */
public final class ChatMessageContent {
    final List<MediaAttachment> attachments = new ArrayList<>();

    public List<MediaAttachment> getAttachments() {
        return attachments;
    }
}

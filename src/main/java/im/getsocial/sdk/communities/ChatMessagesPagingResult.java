package im.getsocial.sdk.communities;

import java.util.List;

/**
 * A page of chat messages, oldest first, and the cursor of the next page (null on the last).
 */
public final class ChatMessagesPagingResult {
    private final List<ChatMessage> messages;
    private final String nextCursor;

    public ChatMessagesPagingResult(List<ChatMessage> messages, String nextCursor) {
        this.messages = messages;
        this.nextCursor = nextCursor;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }
}

package im.getsocial.sdk.communities;

/**
 * Which messages of a chat to load: at most limit messages after the next cursor.
 */
public final class ChatMessagesPagingQuery {
    ChatId chatId;
    int limit = 20;
    String next;

    public ChatId getChatId() {
        return chatId;
    }

    public int getLimit() {
        return limit;
    }

    public String getNext() {
        return next;
    }
}

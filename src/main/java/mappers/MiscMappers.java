package mappers;

import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.ChatMessagesPagingResult;
import im.getsocial.sdk.internal.functional.Mapper;

/**
 * Wire chats and chat message pages to SDK values.
 */
public final class MiscMappers {
    public static final Mapper<Chat, Chat> CHAT = chat -> chat;
    public static final Mapper<ChatMessagesPagingResult, ChatMessagesPagingResult> CHAT_MESSAGES = page -> page;

    private MiscMappers() {
    }
}

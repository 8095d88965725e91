package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.ChatId;

/**
 * Builds the request that gets one chat; ChatClient implements it.
 */
public interface ChatRequestBuilder {
    Object buildChatRequest(ChatId chatId);

    static Object buildChatRequest(ChatRequestBuilder target, ChatId chatId) {
        return target.buildChatRequest(chatId);
    }
}

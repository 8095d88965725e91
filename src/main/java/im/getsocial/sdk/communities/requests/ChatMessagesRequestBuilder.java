package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.ChatMessagesPagingQuery;

/**
 * Builds the request that gets a page of chat messages; GetChatMessagesRequest implements it.
 */
public interface ChatMessagesRequestBuilder {
    Object buildChatMessagesRequest(ChatMessagesPagingQuery query);

    static Object buildChatMessagesRequest(ChatMessagesRequestBuilder target, ChatMessagesPagingQuery query) {
        return target.buildChatMessagesRequest(query);
    }
}

package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.ChatMessagesPagingQuery;

/**
 * Builds the request that gets a page of chat messages; GetChatMessagesRequest implements it.
 */
public interface bpiSwUyLit {
    Object k(ChatMessagesPagingQuery query);

    static Object k(bpiSwUyLit target, ChatMessagesPagingQuery query) {
        return target.k(query);
    }
}

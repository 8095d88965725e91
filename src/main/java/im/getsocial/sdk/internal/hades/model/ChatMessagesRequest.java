/*
 * Paging rides inside the ChatMessagesPagingQuery; there is no PagingParams field here.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.ChatMessagesPagingQuery;

/**
 * A page of chat messages.
 */
public final class ChatMessagesRequest {
    public String session;
    public ChatMessagesPagingQuery query;

    @Override
    public String toString() {
        // Omits the session token.
        return "ChatMessagesRequest{query=" + query + "}";
    }
}

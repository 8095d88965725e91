/*
 * Message content with both a chatId and a userId field, sent in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.ChatMessageContent;

/**
 * A chat message to send.
 */
public final class SendChatMessageRequest {
    public String session;
    public String chatId;
    public String userId;
    public ChatMessageContent content;

    @Override
    public String toString() {
        // Omits the session token; content is shown.
        return "SendChatMessageRequest{chatId=" + chatId + ", userId=" + userId + ", content=" + content + "}";
    }
}

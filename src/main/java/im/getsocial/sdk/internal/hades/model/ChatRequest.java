/*
 * Names one chat by its ChatId for a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.ChatId;

/**
 * One chat.
 */
public final class ChatRequest {
    public String session;
    public ChatId chatId;

    @Override
    public String toString() {
        // Omits the session token from the log text.
        return "ChatRequest{chatId=" + chatId + "}";
    }
}

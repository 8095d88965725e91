/*
 * Task that stores a SendChatMessageRequest, the message content and the chat id. On call it
 * passes all three to one of two static SendChatMessageRequest helpers chosen by kind and returns
 * that helper's result unchanged. The fields are final and set once, so a task makes the same
 * choice on every call.
 */
package app.social.tasks;

import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.requests.SendChatMessageRequest;
import im.getsocial.sdk.internal.Task;

// Runs one of two chat-message calls, chosen by kind.
public final class ChatMessageTask implements Task {
    public final int kind;
    public final SendChatMessageRequest service;
    public final ChatMessageContent content;
    public final ChatId chatId;

    public ChatMessageTask(SendChatMessageRequest sendChatMessageRequest, ChatMessageContent chatMessageContent,
                           ChatId chatId, int i) {
        this.kind = i;
        this.service = sendChatMessageRequest;
        this.content = chatMessageContent;
        this.chatId = chatId;
    }

    @Override
    public final Object call() {
        // Only kind 0 calls createSendMessageRequest. Every other kind calls createUploadAndSendRequest
        // with identical arguments.
        switch (this.kind) {
            case 0:
                return SendChatMessageRequest.createSendMessageRequest(this.service, this.content, this.chatId);
            default:
                return SendChatMessageRequest.createUploadAndSendRequest(this.service, this.content, this.chatId);
        }
    }
}

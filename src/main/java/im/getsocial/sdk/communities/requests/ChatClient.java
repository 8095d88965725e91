/*
 * Loads a chat by id, either through execute with the caller's callbacks or as a bare task from
 * buildChatRequest. Both paths use requestChat, so they send the same API call.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class ChatClient extends UseCase implements ChatRequestBuilder {

    private Task requestChat(ChatId chatId) {
        return api().getChat(chatId);
    }

    public final void getChat(ChatId chatId, Callback<Chat> success, FailureCallback failure) {
        execute(() -> requestChat(chatId), success, failure);
    }

    @Override
    public final Object buildChatRequest(ChatId chatId) {
        // Returns the task without passing it to execute, so no callbacks are attached here.
        return requestChat(chatId);
    }
}

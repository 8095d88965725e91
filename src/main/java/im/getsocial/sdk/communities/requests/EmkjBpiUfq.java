package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.communities.ChatId;

/**
 * Builds the request that gets one chat; ChatClient implements it.
 */
public interface EmkjBpiUfq {
    Object k(ChatId chatId);

    static Object k(EmkjBpiUfq target, ChatId chatId) {
        return target.k(chatId);
    }
}

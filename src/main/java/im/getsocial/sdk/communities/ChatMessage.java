package im.getsocial.sdk.communities;

/**
 * A message of a chat.
 */
public final class ChatMessage {
}

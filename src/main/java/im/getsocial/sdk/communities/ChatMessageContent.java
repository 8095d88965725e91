package im.getsocial.sdk.communities;

/**
 * The content of a chat message to send.
 */
public final class ChatMessageContent {
}

package im.getsocial.sdk.communities;

/**
 * A page of chat messages.
 */
public final class ChatMessagesPagingResult {
}

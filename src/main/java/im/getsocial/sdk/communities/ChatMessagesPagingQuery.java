package im.getsocial.sdk.communities;

/**
 * Which messages of a chat to load.
 */
public final class ChatMessagesPagingQuery {
}

package im.getsocial.sdk.communities;

/**
 * A chat.
 */
public final class Chat {
}

package im.getsocial.sdk.communities;

/**
 * Whose friends to load.
 */
public final class FriendsQuery {
}

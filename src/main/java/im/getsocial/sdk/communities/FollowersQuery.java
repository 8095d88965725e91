package im.getsocial.sdk.communities;

/**
 * Whose followers to load.
 */
public final class FollowersQuery {
}

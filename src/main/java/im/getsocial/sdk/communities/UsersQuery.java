package im.getsocial.sdk.communities;

/**
 * Which users to load.
 */
public final class UsersQuery {
}

package im.getsocial.sdk.communities;

/**
 * A group of users.
 */
public final class Group {
}

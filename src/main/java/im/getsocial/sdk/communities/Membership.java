package im.getsocial.sdk.communities;

/**
 * A user's membership of a group.
 */
public final class Membership {
}

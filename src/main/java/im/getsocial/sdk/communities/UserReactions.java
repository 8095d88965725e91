package im.getsocial.sdk.communities;

/**
 * A user with its reactions to an activity.
 */
public final class UserReactions {
}

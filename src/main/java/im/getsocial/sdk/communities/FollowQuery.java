package im.getsocial.sdk.communities;

/**
 * The entities to follow or unfollow.
 */
public final class FollowQuery {
}

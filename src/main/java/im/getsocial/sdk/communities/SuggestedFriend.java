package im.getsocial.sdk.communities;

/**
 * A user suggested as a friend.
 */
public final class SuggestedFriend {
}

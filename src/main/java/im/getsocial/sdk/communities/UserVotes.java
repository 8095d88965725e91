package im.getsocial.sdk.communities;

/**
 * A user with its votes in a poll.
 */
public final class UserVotes {
}

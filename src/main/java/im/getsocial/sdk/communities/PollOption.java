package im.getsocial.sdk.communities;

/**
 * An option of an activity's poll.
 */
public final class PollOption {
}

package im.getsocial.sdk.communities;

/**
 * The poll of an activity.
 */
public final class Poll {
}

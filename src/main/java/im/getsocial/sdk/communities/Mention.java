package im.getsocial.sdk.communities;

/**
 * A mention of a user in an activity's text.
 */
public final class Mention {
}

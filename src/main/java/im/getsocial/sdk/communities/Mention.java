package im.getsocial.sdk.communities;

/**
 * A user mentioned in an activity's text.
 */
public final class Mention {
}

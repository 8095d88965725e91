package im.getsocial.sdk.communities;

/**
 * A topic of activities.
 */
public final class Topic {
}

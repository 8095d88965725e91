package im.getsocial.sdk.communities;

/**
 * A tag of activities.
 */
public final class Tag {
}

package im.getsocial.sdk.communities;

/**
 * A label of activities.
 */
public final class Label {
}

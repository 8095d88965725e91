package im.getsocial.sdk.communities;

/**
 * Which tags to load.
 */
public final class TagsQuery {
}

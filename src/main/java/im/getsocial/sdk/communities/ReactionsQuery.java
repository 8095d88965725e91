package im.getsocial.sdk.communities;

/**
 * Which reactions to load.
 */
public final class ReactionsQuery {
}

package im.getsocial.sdk.communities;

/**
 * Which topics to load.
 */
public final class TopicsQuery {
}

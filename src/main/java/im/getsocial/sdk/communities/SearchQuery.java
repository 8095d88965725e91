package im.getsocial.sdk.communities;

/**
 * What to search for.
 */
public final class SearchQuery {
}

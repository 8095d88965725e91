package im.getsocial.sdk.communities;

/**
 * What a search found.
 */
public final class SearchResult {
}

package im.getsocial.sdk.communities.requests;

/**
 * Builds the request that counts the items of a query; PagedQueryClient implements it.
 */
public interface CountRequestBuilder {
    Object buildCountRequest(Object query);

    static Object buildCountRequest(CountRequestBuilder target, Object query) {
        return target.buildCountRequest(query);
    }
}

package im.getsocial.sdk.communities.requests;

/**
 * Builds the request that asks for one item of a paged query; PagedQueryClient (queryItem) implements it.
 */
public interface DvynvDnqtx {
    Object l(Object query);

    static Object l(DvynvDnqtx target, Object query) {
        return target.l(query);
    }
}

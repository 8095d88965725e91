package im.getsocial.sdk.common;

/**
 * A query with the page to load: at most limit entries after the next cursor.
 */
public final class PagingQuery<Q> {
    private final Q query;
    private int limit = 20;
    private String next;

    public PagingQuery(Q query) {
        this.query = query;
    }

    public PagingQuery<Q> withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public PagingQuery<Q> next(String next) {
        this.next = next;
        return this;
    }

    public Q getQuery() {
        return query;
    }

    public int getLimit() {
        return limit;
    }

    public String getNext() {
        return next;
    }
}

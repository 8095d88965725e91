/*
 * Holds the page size and cursor for a list that takes no filter. simple starts at the first page
 * with a null cursor, and next moves that same object to a later page.
 */
package im.getsocial.sdk.common;

/**
 * The page to load of a list that takes no query.
 */
public final class SimplePagingQuery {
    final int limit;
    String next;

    private SimplePagingQuery(int limit, String next) {
        this.limit = limit;
        this.next = next;
    }

    public static SimplePagingQuery simple(int limit) {
        return new SimplePagingQuery(limit, null);
    }

    /**
     * Changes this query in place and returns it, so a saved reference now points at the new page
     * too.
     */
    public SimplePagingQuery next(String next) {
        this.next = next;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public String getNext() {
        return next;
    }
}

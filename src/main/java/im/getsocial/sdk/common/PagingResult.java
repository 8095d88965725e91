package im.getsocial.sdk.common;

import java.util.List;

/**
 * A page of entries and the cursor of the next page, null on the last.
 */
public final class PagingResult<T> {
    private final List<T> entries;
    private final String nextCursor;

    public PagingResult(List<T> entries, String nextCursor) {
        this.entries = entries;
        this.nextCursor = nextCursor;
    }

    public List<T> getEntries() {
        return entries;
    }

    public String nextCursor() {
        return nextCursor;
    }
}

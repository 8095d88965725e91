package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.common.PagingResult;

import java.util.List;

/**
 * A page of entries, the cursor of the next page (null on the last) and the number of entries
 * the query matches.
 */
public final class PageResponse<T> {
    public List<T> entries;
    public String nextCursor;
    public int totalCount;

    public PagingResult<T> toResult() {
        return new PagingResult<>(entries, nextCursor);
    }
}

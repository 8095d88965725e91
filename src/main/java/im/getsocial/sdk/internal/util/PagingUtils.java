package im.getsocial.sdk.internal.util;

import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.internal.hades.model.PagingParams;

/**
 * Page cursors as the backend takes them.
 */
public final class PagingUtils {
    private PagingUtils() {
    }

    /**
     * The offset a next cursor stands for; no cursor is the first page.
     */
    public static int offsetOf(String next) {
        return next == null || next.isEmpty() ? 0 : Integer.parseInt(next);
    }

    public static PagingParams toPaging(SimplePagingQuery query) {
        PagingParams paging = new PagingParams();
        paging.limit = query.getLimit();
        paging.next = query.getNext();
        return paging;
    }
}

/*
 * Turns a fetched result list into a page relative to a paging query, wherever a Mapper is
 * expected: kind 0 calls ApiClient.toNextPage and any other kind calls ApiClient.toPreviousPage,
 * both with the stored position and query.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.functional.Mapper;

import java.util.List;

public final class PagedListMapper implements Mapper {

    public final int kind;
    public final int position;
    public final PagingQuery query;

    public PagedListMapper(int position, PagingQuery query, int kind) {
        this.kind = kind;
        this.position = position;
        this.query = query;
    }

    @Override
    public final Object map(Object list) {
        switch (kind) {
            case 0:
                return ApiClient.toNextPage(position, query, (List) list);
            default:
                return ApiClient.toPreviousPage(position, query, (List) list);
        }
    }
}

/*
 * GROUPS turns a page response of groups into a paging result by delegating to
 * PageResponse.toResult.
 */
package results;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire group pages to SDK values.
 */
public final class GroupMappers {
    public static final Mapper<PageResponse<Group>, PagingResult<Group>> GROUPS = PageResponse::toResult;

    private GroupMappers() {
    }
}

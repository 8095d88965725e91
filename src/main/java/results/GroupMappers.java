package results;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire group pages to SDK values.
 */
public final class GroupMappers {
    public static final AsyncResult.Mapper<PageResponse<Group>, PagingResult<Group>> GROUPS = PageResponse::toResult;

    private GroupMappers() {
    }
}

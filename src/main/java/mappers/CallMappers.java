package mappers;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.SearchResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire search results and activity pages to SDK values.
 */
public final class CallMappers {
    public static final AsyncResult.Mapper<SearchResult, SearchResult> SEARCH = result -> result;
    public static final AsyncResult.Mapper<PageResponse<GetSocialActivity>, PagingResult<GetSocialActivity>> ACTIVITIES = PageResponse::toResult;

    private CallMappers() {
    }
}

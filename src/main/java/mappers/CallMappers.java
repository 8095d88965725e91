/*
 * SEARCH returns the search result it is given unchanged, while ACTIVITIES turns a page response
 * of activities into a paging result through PageResponse.toResult.
 */
package mappers;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.SearchResult;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire search results and activity pages to SDK values.
 */
public final class CallMappers {
    public static final Mapper<SearchResult, SearchResult> SEARCH = result -> result;
    public static final Mapper<PageResponse<GetSocialActivity>, PagingResult<GetSocialActivity>> ACTIVITIES = PageResponse::toResult;

    private CallMappers() {
    }
}

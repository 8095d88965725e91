package im.getsocial.sdk.communities.internal.converter;

import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.base.internal.converter.RequestConverter;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire session answers and followers to SDK values.
 */
public final class FollowResultMappers {
    public static final AsyncResult.Mapper<SessionResponse, SessionResponse> AUTH_RESULT = RequestConverter::toAuthResult;
    public static final AsyncResult.Mapper<PageResponse<User>, PagingResult<User>> FOLLOWERS = PageResponse::toResult;

    private FollowResultMappers() {
    }
}

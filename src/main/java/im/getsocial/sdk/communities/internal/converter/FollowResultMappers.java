/*
 * Holds two mappers for follow flows: one passes a session answer through
 * RequestConverter.toAuthResult, the other turns a backend page of users into a PagingResult.
 */
package im.getsocial.sdk.communities.internal.converter;

import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.base.internal.converter.RequestConverter;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire session answers and followers to SDK values.
 */
public final class FollowResultMappers {
    /**
     * Input and output are both SessionResponse, so any change lives in toAuthResult.
     */
    public static final Mapper<SessionResponse, SessionResponse> AUTH_RESULT = RequestConverter::toAuthResult;
    public static final Mapper<PageResponse<User>, PagingResult<User>> FOLLOWERS = PageResponse::toResult;

    private FollowResultMappers() {
    }
}

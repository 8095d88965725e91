/*
 * BLOCKED_USERS converts a page of blocked users through PageResponse.toResult, and ANNOUNCEMENTS
 * passes a list through.
 */
package mappers;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Wire blocked users and announcements to SDK values.
 */
public final class ListMappers {
    public static final Mapper<PageResponse<User>, PagingResult<User>> BLOCKED_USERS = PageResponse::toResult;
    /**
     * A null list becomes a new empty ArrayList, so callers never receive null; any other list is
     * returned as the same object.
     */
    public static final Mapper<List<GetSocialActivity>, List<GetSocialActivity>> ANNOUNCEMENTS = list -> list == null ? new ArrayList<>() : list;

    private ListMappers() {
    }
}

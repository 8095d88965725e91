/*
 * Each of the three mappers, for users, votes and reactions, turns a page response into a paging
 * result through the same PageResponse.toResult conversion; they differ only in element type.
 */
package mappers;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.communities.UserVotes;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire pages of users, votes and reactions to SDK values.
 */
public final class PagingMappers {
    public static final Mapper<PageResponse<User>, PagingResult<User>> USERS = PageResponse::toResult;
    public static final Mapper<PageResponse<UserVotes>, PagingResult<UserVotes>> VOTES = PageResponse::toResult;
    public static final Mapper<PageResponse<UserReactions>, PagingResult<UserReactions>> REACTIONS = PageResponse::toResult;

    private PagingMappers() {
    }
}

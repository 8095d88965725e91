/*
 * TOPICS and FRIENDS turn pages of topics and of users into paging results with the same
 * PageResponse.toResult method; only their element types differ.
 */
package transforms;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire topics and friends to SDK values.
 */
public final class SocialTransforms {
    public static final Mapper<PageResponse<Topic>, PagingResult<Topic>> TOPICS = PageResponse::toResult;
    public static final Mapper<PageResponse<User>, PagingResult<User>> FRIENDS = PageResponse::toResult;

    private SocialTransforms() {
    }
}

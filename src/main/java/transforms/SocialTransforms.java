package transforms;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire topics and friends to SDK values.
 */
public final class SocialTransforms {
    public static final AsyncResult.Mapper<PageResponse<Topic>, PagingResult<Topic>> TOPICS = PageResponse::toResult;
    public static final AsyncResult.Mapper<PageResponse<User>, PagingResult<User>> FRIENDS = PageResponse::toResult;

    private SocialTransforms() {
    }
}

package transforms;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire group members, activities and chat messages to SDK values.
 */
public final class ContentTransforms {
    public static final AsyncResult.Mapper<PageResponse<GroupMember>, PagingResult<GroupMember>> MEMBERS = PageResponse::toResult;
    public static final AsyncResult.Mapper<GetSocialActivity, GetSocialActivity> ACTIVITY = activity -> activity;
    public static final AsyncResult.Mapper<ChatMessage, ChatMessage> CHAT_MESSAGE = message -> message;

    private ContentTransforms() {
    }
}

/*
 * MEMBERS converts a page of group members into a paging result through PageResponse.toResult.
 * ACTIVITY and CHAT_MESSAGE each return the object they receive, unchanged.
 */
package transforms;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire group members, activities and chat messages to SDK values.
 */
public final class ContentTransforms {
    public static final Mapper<PageResponse<GroupMember>, PagingResult<GroupMember>> MEMBERS = PageResponse::toResult;
    public static final Mapper<GetSocialActivity, GetSocialActivity> ACTIVITY = activity -> activity;
    public static final Mapper<ChatMessage, ChatMessage> CHAT_MESSAGE = message -> message;

    private ContentTransforms() {
    }
}

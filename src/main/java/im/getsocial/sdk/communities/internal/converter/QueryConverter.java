/*
 * Builds the backend request objects for community queries and contents, and turns a few backend
 * answers into SDK values. Paged requests carry the caller's query together with a pagination
 * payload derived from the same PagingQuery, while the matching count requests reuse the same
 * request type with only the query assigned. Chat and blocked-user lists take a SimplePagingQuery
 * with no filter, so only paging is set. Create and update requests carry an idempotency key
 * chosen by the caller. Friend and follow checks both end in toFlags, which gives each asked id a
 * true or false answer.
 */
package im.getsocial.sdk.communities.internal.converter;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.ActivityQueries;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupsQuery;
import im.getsocial.sdk.communities.LabelsQuery;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.communities.SearchQuery;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.internal.conversion.Converters;
import im.getsocial.sdk.internal.hades.model.ActivitiesRequest;
import im.getsocial.sdk.internal.hades.model.AnnouncementsRequest;
import im.getsocial.sdk.internal.hades.model.BlockedUsersRequest;
import im.getsocial.sdk.internal.hades.model.ChatRequest;
import im.getsocial.sdk.internal.hades.model.ChatMessagesRequest;
import im.getsocial.sdk.internal.hades.model.ChatsRequest;
import im.getsocial.sdk.internal.hades.model.CreateActivityRequest;
import im.getsocial.sdk.internal.hades.model.CreateGroupRequest;
import im.getsocial.sdk.internal.hades.model.FollowRequest;
import im.getsocial.sdk.internal.hades.model.FollowersRequest;
import im.getsocial.sdk.internal.hades.model.FriendsRequest;
import im.getsocial.sdk.internal.hades.model.GroupsRequest;
import im.getsocial.sdk.internal.hades.model.IsFollowingRequest;
import im.getsocial.sdk.internal.hades.model.LabelsRequest;
import im.getsocial.sdk.internal.hades.model.MembersRequest;
import im.getsocial.sdk.internal.hades.model.ReactionsRequest;
import im.getsocial.sdk.internal.hades.model.RemoveGroupMembersRequest;
import im.getsocial.sdk.internal.hades.model.SearchRequest;
import im.getsocial.sdk.internal.hades.model.SendChatMessageRequest;
import im.getsocial.sdk.internal.hades.model.TagsRequest;
import im.getsocial.sdk.internal.hades.model.TopicsRequest;
import im.getsocial.sdk.internal.hades.model.UnfollowRequest;
import im.getsocial.sdk.internal.hades.model.UpdateActivityRequest;
import im.getsocial.sdk.internal.hades.model.UpdateGroupRequest;
import im.getsocial.sdk.internal.hades.model.UpdateMembersRequest;
import im.getsocial.sdk.internal.hades.model.VotesRequest;
import im.getsocial.sdk.internal.util.PagingUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Community queries and contents as the backend takes them, and its answers as SDK values.
 */
public final class QueryConverter {
    /**
     * The class has only static members; the private constructor prevents instances.
     */
    private QueryConverter() {
    }

    /**
     * The LabelsQuery is placed on the request unchanged, and Converters.toPaginationPayload
     * derives the paging from the same PagingQuery.
     */
    public static LabelsRequest toLabelsRequest(PagingQuery<LabelsQuery> query) {
        LabelsRequest request = new LabelsRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    /**
     * Count variant: the same LabelsRequest type with paging left unassigned, so the paged and
     * count requests differ only in that field.
     */
    public static LabelsRequest toLabelsCountRequest(LabelsQuery query) {
        LabelsRequest request = new LabelsRequest();
        request.query = query;
        return request;
    }

    /**
     * A VotesQuery built by forActivity alone keeps a null pollOptionId, and it goes over inside
     * the request in that state.
     */
    public static VotesRequest toVotesRequest(PagingQuery<VotesQuery> query) {
        VotesRequest request = new VotesRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    /**
     * Every converter here that takes a PagingQuery follows the same two steps as toLabelsRequest,
     * so a change to how paging is sent has to be made in each of them.
     */
    public static SearchRequest toSearchRequest(PagingQuery<SearchQuery> query) {
        SearchRequest request = new SearchRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    public static ActivitiesRequest toActivitiesRequest(PagingQuery<ActivitiesQuery> query) {
        ActivitiesRequest request = new ActivitiesRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    public static GroupsRequest toGroupsRequest(PagingQuery<GroupsQuery> query) {
        GroupsRequest request = new GroupsRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    public static GroupsRequest toGroupsCountRequest(GroupsQuery query) {
        GroupsRequest request = new GroupsRequest();
        request.query = query;
        return request;
    }

    public static TagsRequest toTagsRequest(PagingQuery<TagsQuery> query) {
        TagsRequest request = new TagsRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    public static TagsRequest toTagsCountRequest(TagsQuery query) {
        TagsRequest request = new TagsRequest();
        request.query = query;
        return request;
    }

    /**
     * Reactions, like votes and search, have a paged converter but no count variant in this class.
     */
    public static ReactionsRequest toReactionsRequest(PagingQuery<ReactionsQuery> query) {
        ReactionsRequest request = new ReactionsRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    public static FollowersRequest toFollowersRequest(PagingQuery<FollowersQuery> query) {
        FollowersRequest request = new FollowersRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    public static FollowersRequest toFollowersCountRequest(FollowersQuery query) {
        FollowersRequest request = new FollowersRequest();
        request.query = query;
        return request;
    }

    public static MembersRequest toMembersRequest(PagingQuery<MembersQuery> query) {
        MembersRequest request = new MembersRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    public static MembersRequest toMembersCountRequest(MembersQuery query) {
        MembersRequest request = new MembersRequest();
        request.query = query;
        return request;
    }

    public static TopicsRequest toTopicsRequest(PagingQuery<TopicsQuery> query) {
        TopicsRequest request = new TopicsRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    public static TopicsRequest toTopicsCountRequest(TopicsQuery query) {
        TopicsRequest request = new TopicsRequest();
        request.query = query;
        return request;
    }

    public static FriendsRequest toFriendsRequest(PagingQuery<FriendsQuery> query) {
        FriendsRequest request = new FriendsRequest();
        request.query = query.getQuery();
        request.paging = Converters.toPaginationPayload(query);
        return request;
    }

    public static FriendsRequest toFriendsCountRequest(FriendsQuery query) {
        FriendsRequest request = new FriendsRequest();
        request.query = query;
        return request;
    }

    /**
     * Chats carry no filter query, so only paging is set; because the input is a
     * SimplePagingQuery, the paging comes from PagingUtils.toPaging instead of Converters.
     */
    public static ChatsRequest toChatsRequest(SimplePagingQuery query) {
        ChatsRequest request = new ChatsRequest();
        request.paging = PagingUtils.toPaging(query);
        return request;
    }

    /**
     * Blocked users are listed the same way as chats: only paging is set, taken from
     * PagingUtils.toPaging.
     */
    public static BlockedUsersRequest toBlockedUsersRequest(SimplePagingQuery query) {
        BlockedUsersRequest request = new BlockedUsersRequest();
        request.paging = PagingUtils.toPaging(query);
        return request;
    }

    /**
     * Follow and unfollow take the same FollowQuery unchanged; only the request type separates the
     * two actions.
     */
    public static FollowRequest toFollowRequest(FollowQuery query) {
        FollowRequest request = new FollowRequest();
        request.query = query;
        return request;
    }

    public static UnfollowRequest toUnfollowRequest(FollowQuery query) {
        UnfollowRequest request = new UnfollowRequest();
        request.query = query;
        return request;
    }

    /**
     * Unlike follow and unfollow, the query is not sent whole. The user id is first turned into
     * its remote form by ActivityQueries.toRemoteUserId, and the ids of the query's targets are
     * copied into a new ArrayList, so later changes to that collection do not reach the request.
     */
    public static IsFollowingRequest toIsFollowingRequest(FollowQuery query, UserId userId) {
        IsFollowingRequest request = new IsFollowingRequest();
        request.userId = ActivityQueries.toRemoteUserId(userId);
        request.ids = new ArrayList<>(ActivityQueries.targetsOf(query).getIds());
        return request;
    }

    /**
     * Content and target go over unchanged; the idempotency key is whatever the caller passes in.
     */
    public static CreateActivityRequest toCreateActivityRequest(ActivityContent content, PostActivityTarget target, String idempotencyKey) {
        CreateActivityRequest request = new CreateActivityRequest();
        request.content = content;
        request.target = target;
        request.idempotencyKey = idempotencyKey;
        return request;
    }

    /**
     * Mirrors toCreateActivityRequest, with the id of the activity to change in place of a post
     * target.
     */
    public static UpdateActivityRequest toUpdateActivityRequest(ActivityContent content, String activityId, String idempotencyKey) {
        UpdateActivityRequest request = new UpdateActivityRequest();
        request.id = activityId;
        request.content = content;
        request.idempotencyKey = idempotencyKey;
        return request;
    }

    /**
     * Announcements take their query with no paging field.
     */
    public static AnnouncementsRequest toAnnouncementsRequest(AnnouncementsQuery query) {
        AnnouncementsRequest request = new AnnouncementsRequest();
        request.query = query;
        return request;
    }

    /**
     * As with activities, the caller supplies the idempotency key for the new group.
     */
    public static CreateGroupRequest toCreateGroupRequest(GroupContent content, String idempotencyKey) {
        CreateGroupRequest request = new CreateGroupRequest();
        request.content = content;
        request.idempotencyKey = idempotencyKey;
        return request;
    }

    /**
     * The group id chooses the group that the given content applies to.
     */
    public static UpdateGroupRequest toUpdateGroupRequest(String groupId, GroupContent content, String idempotencyKey) {
        UpdateGroupRequest request = new UpdateGroupRequest();
        request.groupId = groupId;
        request.content = content;
        request.idempotencyKey = idempotencyKey;
        return request;
    }

    /**
     * Member updates and removals carry their query whole, with no paging.
     */
    public static UpdateMembersRequest toUpdateMembersRequest(UpdateGroupMembersQuery query) {
        UpdateMembersRequest request = new UpdateMembersRequest();
        request.query = query;
        return request;
    }

    public static RemoveGroupMembersRequest toRemoveMembersRequest(RemoveGroupMembersQuery query) {
        RemoveGroupMembersRequest request = new RemoveGroupMembersRequest();
        request.query = query;
        return request;
    }

    public static SendChatMessageRequest toSendChatMessageRequest(ChatMessageContent content) {
        SendChatMessageRequest request = new SendChatMessageRequest();
        request.content = content;
        return request;
    }

    /**
     * No separate paging field is filled here; the ChatMessagesPagingQuery is placed on the
     * request whole.
     */
    public static ChatMessagesRequest toChatMessagesRequest(ChatMessagesPagingQuery query) {
        ChatMessagesRequest request = new ChatMessagesRequest();
        request.query = query;
        return request;
    }

    /**
     * Only the chat id is set; the ChatId object goes over unchanged.
     */
    public static ChatRequest toChatRequest(ChatId id) {
        ChatRequest request = new ChatRequest();
        request.chatId = id;
        return request;
    }

    /**
     * Backend answers are already SDK Topic and Group values, so both methods hand them on
     * unchanged.
     */
    public static Topic toTopic(Topic topic) {
        return topic;
    }

    public static Group toGroup(Group group) {
        return group;
    }

    /**
     * Each asked id, true when the backend counts it among the friends.
     */
    public static Map<String, Boolean> toAreFriendsMap(Set<String> ids, Set<String> friends) {
        // Example: ids {a, b} with friends {b, c} give {a=false, b=true}; c was not asked, so it
        // gets no entry.
        return toFlags(ids, friends);
    }

    /**
     * Ids come as a List here and may repeat; a repeated id still yields one map entry, because
     * put overwrites it with the same flag.
     */
    public static Map<String, Boolean> toIsFollowingMap(List<String> ids, Set<String> followed) {
        return toFlags(ids, followed);
    }

    /**
     * The result has one entry per distinct asked id. A null matching set marks every id false,
     * and an empty ids collection gives an empty map.
     */
    private static Map<String, Boolean> toFlags(Collection<String> ids, Set<String> matching) {
        Map<String, Boolean> result = new HashMap<>();
        for (String id : ids) {
            // The null check comes first so that contains is never called on a null set.
            result.put(id, matching != null && matching.contains(id));
        }
        return result;
    }
}

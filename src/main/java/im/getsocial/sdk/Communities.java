/*
 * Static entry points to the community backend; each method hands its arguments and callbacks
 * either to a request object or to the backend client. Most methods create a fresh request object
 * per call and let it run. Reads with no request class of their own go through call(), which runs
 * a lambda against the ApiClient inside an anonymous UseCase. getUser and isFriend reuse the list
 * lookups with a one-id UserIdList, and addGroupMembers reuses updateGroupMembers. The class has
 * no fields, so nothing is kept between calls.
 */
package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AddGroupMembersQuery;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.ChatMessagesPagingResult;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.GroupsQuery;
import im.getsocial.sdk.communities.Label;
import im.getsocial.sdk.communities.LabelsQuery;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.Membership;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.communities.RemoveGroupsQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.communities.UserVotes;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.communities.SearchQuery;
import im.getsocial.sdk.communities.SearchResult;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.communities.Tag;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.communities.requests.ActiveUsersRequest;
import im.getsocial.sdk.communities.requests.ActivityClient;
import im.getsocial.sdk.communities.requests.ActivityIdRequest;
import im.getsocial.sdk.communities.requests.ActivityReactionsClient;
import im.getsocial.sdk.communities.requests.AddReactionRequest;
import im.getsocial.sdk.communities.requests.AnnouncementsRequest;
import im.getsocial.sdk.communities.requests.ChatClient;
import im.getsocial.sdk.communities.requests.CreateGroupRequest;
import im.getsocial.sdk.communities.requests.FollowCountClient;
import im.getsocial.sdk.communities.requests.FollowStatusClient;
import im.getsocial.sdk.communities.requests.FollowersCountRequest;
import im.getsocial.sdk.communities.requests.FriendsClient;
import im.getsocial.sdk.communities.requests.FriendsCountRequest;
import im.getsocial.sdk.communities.requests.FriendsPageRequest;
import im.getsocial.sdk.communities.requests.GetChatMessagesRequest;
import im.getsocial.sdk.communities.requests.GetChatsRequest;
import im.getsocial.sdk.communities.requests.GetMembersCountRequest;
import im.getsocial.sdk.communities.requests.GetMembershipsRequest;
import im.getsocial.sdk.communities.requests.GetTopicRequest;
import im.getsocial.sdk.communities.requests.GetUsersRequest;
import im.getsocial.sdk.communities.requests.GroupClient;
import im.getsocial.sdk.communities.requests.GroupContentRequest;
import im.getsocial.sdk.communities.requests.NotificationPresenter;
import im.getsocial.sdk.communities.requests.PollVoteRequest;
import im.getsocial.sdk.communities.requests.PostActivityRequest;
import im.getsocial.sdk.communities.requests.ReactRequest;
import im.getsocial.sdk.communities.requests.RemoveActivitiesRequest;
import im.getsocial.sdk.communities.requests.RemoveGroupMembersRequest;
import im.getsocial.sdk.communities.requests.RemoveGroupsRequest;
import im.getsocial.sdk.communities.requests.RemoveReactionRequest;
import im.getsocial.sdk.communities.requests.ReportContentRequest;
import im.getsocial.sdk.communities.requests.SearchRequest;
import im.getsocial.sdk.communities.requests.SendChatMessageRequest;
import im.getsocial.sdk.communities.requests.SuggestedFriendsPageRequest;
import im.getsocial.sdk.communities.requests.UpdateActivityRequest;
import im.getsocial.sdk.communities.requests.UpdateGroupMembersRequest;
import im.getsocial.sdk.communities.requests.UserIdListRequest;
import im.getsocial.sdk.communities.requests.UserListCountClient;
import im.getsocial.sdk.communities.requests.UsersPageRequest;
import im.getsocial.sdk.communities.requests.VotePollRequest;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.core.ApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The community: activities (post, update, read and remove them, react, vote in their polls,
 * bookmark and report them), users, friends, follows, topics, groups and their members, chats,
 * tags, labels, search and blocking. Reactions and votes take the reaction or options first, then
 * the activity id. Callbacks run on the main thread.
 */
public final class Communities {
    /**
     * Private, so the class is used only through its static methods.
     */
    private Communities() {
    }

    public static void postActivity(ActivityContent content, PostActivityTarget target,
                                    Callback<GetSocialActivity> success, FailureCallback failure) {
        // A new request object is made for each call and not kept, as in most methods here.
        new PostActivityRequest().postActivity(content, target, success, failure);
    }

    public static void updateActivity(String activityId, ActivityContent content, Callback<GetSocialActivity> success,
                                      FailureCallback failure) {
        // The request takes the content before the activity id, the reverse of this method's
        // parameter order.
        new UpdateActivityRequest().updateActivity(content, activityId, success, failure);
    }

    public static void removeActivities(RemoveActivitiesQuery query, CompletionCallback success, FailureCallback failure) {
        new RemoveActivitiesRequest().removeActivities(query, success, failure);
    }

    public static void getActivity(String activityId, Callback<GetSocialActivity> success, FailureCallback failure) {
        new ActivityClient().getActivity(activityId, success, failure);
    }

    public static void getActivities(PagingQuery<ActivitiesQuery> query, Callback<PagingResult<GetSocialActivity>> success,
                                     FailureCallback failure) {
        // The lambda postpones both the ApiClient lookup and the backend call until the use case
        // calls the task; as success is a Callback, the generic call overload is chosen.
        call(() -> api().getActivities(query), success, failure);
    }

    public static void getAnnouncements(AnnouncementsQuery query, Callback<List<GetSocialActivity>> success, FailureCallback failure) {
        new AnnouncementsRequest().getAnnouncements(query, success, failure);
    }

    public static void addReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        // The request takes the activity id first, as RequestCall kind 0 also passes it, so the
        // two strings are swapped here; passing them in this method's order would send the
        // reaction as the id.
        new AddReactionRequest().addReaction(activityId, reaction, success, failure);
    }

    /**
     * The reaction replaces the user's other reactions to the activity.
     */
    public static void setReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        // The same swap of reaction and activity id as in addReaction.
        new ActivityReactionsClient().setReaction(activityId, reaction, success, failure);
    }

    public static void removeReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        // Again the activity id goes first to the request, matching RequestCall kind 1.
        new RemoveReactionRequest().removeReaction(activityId, reaction, success, failure);
    }

    /**
     * The users who reacted to an activity, each with its reactions.
     */
    public static void getReactions(PagingQuery<ReactionsQuery> query, Callback<PagingResult<UserReactions>> success, FailureCallback failure) {
        // Also a call() read: the query is captured by the lambda and sent when the task runs.
        call(() -> api().getReactions(query), success, failure);
    }

    /**
     * The users who voted in an activity's poll, each with its votes.
     */
    public static void getVotes(PagingQuery<VotesQuery> query, Callback<PagingResult<UserVotes>> success, FailureCallback failure) {
        call(() -> api().getVotes(query), success, failure);
    }

    public static void addVotes(Set<String> pollOptionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        // The option set and the activity id swap places here, as with the reaction methods and as
        // RequestCall kind 2 expects.
        new PollVoteRequest().addVotes(activityId, pollOptionIds, success, failure);
    }

    /**
     * The votes replace the user's other votes in the poll.
     */
    public static void setVotes(Set<String> pollOptionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        // The same swap of options and activity id.
        new VotePollRequest().setVotes(activityId, pollOptionIds, success, failure);
    }

    public static void removeVotes(Set<String> pollOptionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        // Vote removal is made by ReactRequest, also with the activity id first.
        new ReactRequest().removeVotes(activityId, pollOptionIds, success, failure);
    }

    public static void bookmark(String activityId, CompletionCallback success, FailureCallback failure) {
        // Bookmarking goes through ActivityIdRequest, which DeferredCall kind 0 wraps, while
        // removal below goes through call().
        new ActivityIdRequest().bookmark(activityId, success, failure);
    }

    public static void removeBookmark(String activityId, CompletionCallback success, FailureCallback failure) {
        // With a CompletionCallback as success, the call overload without a type parameter is the
        // one chosen.
        call(() -> api().deleteBookmark(activityId), success, failure);
    }

    public static void reportActivity(String activityId, ReportingReason reason, String explanation, CompletionCallback success,
                                      FailureCallback failure) {
        new ReportContentRequest().report(activityId, reason, explanation, success, failure);
    }

    // Users

    public static void getUsers(UserIdList userIds, Callback<Map<String, User>> success, FailureCallback failure) {
        // Takes an id list and answers with a map; the overload below takes a paging query and
        // answers with a page.
        new GetUsersRequest().getUsers(userIds, success, failure);
    }

    public static void getUser(UserId userId, Callback<User> success, FailureCallback failure) {
        // The one id goes as a single-element UserIdList with null as its first argument, and the
        // answered map's values are copied into a list for firstUserOrNotFound. For example, a map
        // with one entry gives that User to success, while an empty map gives NOT_FOUND to
        // failure. A failed lookup reaches failure directly.
        getUsers(new UserIdList(null, Collections.singletonList(userId.toString())), users -> firstUserOrNotFound(success, failure, new ArrayList<>(users.values())),
                failure);
    }

    public static void getUsers(PagingQuery<UsersQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
        // Answers with a page of users rather than a map keyed by id.
        new GetUsersRequest().fetchPage(query, success, failure);
    }

    public static void getUsersCount(UsersQuery query, Callback<Integer> success, FailureCallback failure) {
        new GetUsersRequest().fetchItemCount(query, success, failure);
    }

    public static void search(PagingQuery<SearchQuery> query, Callback<SearchResult> success, FailureCallback failure) {
        // Search takes a PagingQuery but answers with one SearchResult, not a PagingResult.
        new SearchRequest().search(query, success, failure);
    }

    public static void blockUsers(UserIdList userIds, CompletionCallback success, FailureCallback failure) {
        // Blocking uses UserIdListRequest, whose request builder UseCaseStep kind 2 calls.
        new UserIdListRequest().blockUsers(userIds, success, failure);
    }

    public static void unblockUsers(UserIdList userIds, CompletionCallback success, FailureCallback failure) {
        new ActiveUsersRequest().unblockUsers(userIds, success, failure);
    }

    public static void getBlockedUsers(SimplePagingQuery query, Callback<PagingResult<User>> success, FailureCallback failure) {
        // Takes a non-generic SimplePagingQuery; UsersPageRequest is the class UseCaseStep kind 3
        // calls into.
        new UsersPageRequest().getBlockedUsers(query, success, failure);
    }

    // Friends: the counts of add and remove are of the friends changed.

    public static void addFriends(UserIdList userIds, Callback<Integer> success, FailureCallback failure) {
        new UserListCountClient().addFriends(userIds, success, failure);
    }

    public static void removeFriends(UserIdList userIds, Callback<Integer> success, FailureCallback failure) {
        new GetMembersCountRequest().removeFriends(userIds, success, failure);
    }

    /**
     * The friends become these users; a list equal to the one last set is not sent again.
     */
    public static void setFriends(UserIdList userIds, Callback<Integer> success, FailureCallback failure) {
        new FriendsClient().setFriends(userIds, success, failure);
    }

    public static void areFriends(UserIdList userIds, Callback<Map<String, Boolean>> success, FailureCallback failure) {
        // Answers a map for many ids at once; isFriend below narrows it to a single Boolean.
        new NotificationPresenter().areFriends(userIds, success, failure);
    }

    public static void isFriend(UserId userId, Callback<Boolean> success, FailureCallback failure) {
        // One id is asked through areFriends, and success gets the map entry under
        // userId.toString(); if the answer holds no such key, Map.get yields null, so success
        // receives null rather than false.
        areFriends(new UserIdList(null, Collections.singletonList(userId.toString())), friends -> success.onSuccess(friends.get(userId.toString())),
                failure);
    }

    public static void getFriends(PagingQuery<FriendsQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
        // Friends pages come from FriendsPageRequest, the same class DeferredCall kind 1 wraps.
        new FriendsPageRequest().getFriends(query, success, failure);
    }

    public static void getFriendsCount(FriendsQuery query, Callback<Integer> success, FailureCallback failure) {
        // FriendsCountRequest is the class CountRequestStep kind 1 calls into.
        new FriendsCountRequest().getFriendsCount(query, success, failure);
    }

    public static void getSuggestedFriends(SimplePagingQuery query, Callback<PagingResult<SuggestedFriend>> success, FailureCallback failure) {
        new SuggestedFriendsPageRequest().getSuggestedFriends(query, success, failure);
    }

    // Follows: users, topics and groups, by id; the counts of follow and unfollow are of the entities changed.

    public static void follow(FollowQuery query, Callback<Integer> success, FailureCallback failure) {
        new FollowCountClient().follow(query, success, failure);
    }

    public static void unfollow(FollowQuery query, Callback<Integer> success, FailureCallback failure) {
        // Unfollow has no request class and goes through call(), whereas follow uses
        // FollowCountClient.
        call(() -> api().unfollow(query), success, failure);
    }

    public static void isFollowing(UserId userId, FollowQuery query, Callback<Map<String, Boolean>> success, FailureCallback failure) {
        new FollowStatusClient().getFollowStatuses(userId, query, success, failure);
    }

    public static void getFollowers(PagingQuery<FollowersQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
        call(() -> api().getFollowers(query), success, failure);
    }

    public static void getFollowersCount(FollowersQuery query, Callback<Integer> success, FailureCallback failure) {
        // FollowersCountRequest is the class CountRequestStep kind 0 calls into.
        new FollowersCountRequest().getFollowersCount(query, success, failure);
    }

    // Topics and groups

    public static void getTopic(String topicId, Callback<Topic> success, FailureCallback failure) {
        new GetTopicRequest().getTopic(topicId, success, failure);
    }

    public static void getTopics(PagingQuery<TopicsQuery> query, Callback<PagingResult<Topic>> success, FailureCallback failure) {
        // Topics, groups, members, tags and labels without a request class all follow this call()
        // pattern, each with its own query type.
        call(() -> api().getTopics(query), success, failure);
    }

    public static void getTopicsCount(TopicsQuery query, Callback<Integer> success, FailureCallback failure) {
        // Counts reuse call() with a plain query, not a PagingQuery, and answer with a bare
        // Integer.
        call(() -> api().getTopicsCount(query), success, failure);
    }

    public static void createGroup(GroupContent content, Callback<Group> success, FailureCallback failure) {
        new CreateGroupRequest().createGroup(content, success, failure);
    }

    public static void updateGroup(String groupId, GroupContent content, Callback<Group> success, FailureCallback failure) {
        new GroupContentRequest().updateGroup(groupId, content, success, failure);
    }

    public static void removeGroups(RemoveGroupsQuery query, CompletionCallback success, FailureCallback failure) {
        new RemoveGroupsRequest().removeGroups(query, success, failure);
    }

    public static void getGroup(String groupId, Callback<Group> success, FailureCallback failure) {
        new GroupClient().getGroup(groupId, success, failure);
    }

    public static void getGroups(PagingQuery<GroupsQuery> query, Callback<PagingResult<Group>> success, FailureCallback failure) {
        call(() -> api().getGroups(query), success, failure);
    }

    public static void getGroupsCount(GroupsQuery query, Callback<Integer> success, FailureCallback failure) {
        call(() -> api().getGroupsCount(query), success, failure);
    }

    public static void getGroupMembers(PagingQuery<MembersQuery> query, Callback<PagingResult<GroupMember>> success, FailureCallback failure) {
        call(() -> api().getMembers(query), success, failure);
    }

    public static void addGroupMembers(AddGroupMembersQuery query, Callback<List<GroupMember>> success, FailureCallback failure) {
        // The add query is passed on as an update query, so adding members shares
        // UpdateGroupMembersRequest and its List<GroupMember> result; AddGroupMembersQuery has to
        // stay assignable to UpdateGroupMembersQuery for this to compile.
        updateGroupMembers(query, success, failure);
    }

    public static void updateGroupMembers(UpdateGroupMembersQuery query, Callback<List<GroupMember>> success, FailureCallback failure) {
        // The request object is new on each call, also when reached through addGroupMembers.
        new UpdateGroupMembersRequest().update(query, success, failure);
    }

    public static void removeGroupMembers(RemoveGroupMembersQuery query, CompletionCallback success, FailureCallback failure) {
        // Removing members answers with completion only, while adding or updating answers with the
        // members.
        new RemoveGroupMembersRequest().removeMembers(query, success, failure);
    }

    public static void areGroupMembers(String groupId, UserIdList userIds, Callback<Map<String, Membership>> success, FailureCallback failure) {
        new GetMembershipsRequest().getMemberships(groupId, userIds, success, failure);
    }

    // Chats

    public static void getChat(ChatId chatId, Callback<Chat> success, FailureCallback failure) {
        new ChatClient().getChat(chatId, success, failure);
    }

    public static void getChats(SimplePagingQuery query, Callback<PagingResult<Chat>> success, FailureCallback failure) {
        new GetChatsRequest().getChats(query, success, failure);
    }

    public static void getChatMessages(ChatMessagesPagingQuery query, Callback<ChatMessagesPagingResult> success, FailureCallback failure) {
        // Messages answer with a ChatMessagesPagingResult, not a plain PagingResult.
        new GetChatMessagesRequest().getChatMessages(query, success, failure);
    }

    /**
     * The attachments are uploaded first.
     */
    public static void sendChatMessage(ChatMessageContent content, ChatId chatId, Callback<ChatMessage> success, FailureCallback failure) {
        // The message content goes before the chat id, matching the request's own order.
        new SendChatMessageRequest().send(content, chatId, success, failure);
    }

    // Tags and labels

    public static void getTags(PagingQuery<TagsQuery> query, Callback<PagingResult<Tag>> success, FailureCallback failure) {
        call(() -> api().getTags(query), success, failure);
    }

    public static void getTagsCount(TagsQuery query, Callback<Integer> success, FailureCallback failure) {
        call(() -> api().getTagsCount(query), success, failure);
    }

    public static void getLabels(PagingQuery<LabelsQuery> query, Callback<PagingResult<Label>> success, FailureCallback failure) {
        call(() -> api().getLabels(query), success, failure);
    }

    public static void getLabelsCount(LabelsQuery query, Callback<Integer> success, FailureCallback failure) {
        call(() -> api().getLabelsCount(query), success, failure);
    }

    /**
     * The first of the users found, or NOT_FOUND when there is none.
     */
    public static void firstUserOrNotFound(Callback callback, FailureCallback failure, List list) {
        // Raw types let getUser pass its Callback<User> together with a List built from map
        // values; list must not be null. With two users in the list only the first reaches
        // callback, and which one is first depends on the map's iteration order.
        if (list.isEmpty()) {
            failure.onFailure(new GetSocialError(ErrorCode.NOT_FOUND, "User not found"));
        } else {
            callback.onSuccess(list.get(0));
        }
    }

    /**
     * Runs a backend call that no request class of its own makes.
     */
    private static <T> void call(Task request, Callback<T> success, FailureCallback failure) {
        // An empty anonymous subclass of UseCase is made for each call, so no use case instance is
        // shared between calls; execute gets the task with both callbacks.
        new UseCase() {
        }.execute(request, success, failure);
    }

    private static void call(Task request, CompletionCallback success, FailureCallback failure) {
        // The same as the generic overload, but for callers passing a CompletionCallback.
        new UseCase() {
        }.execute(request, success, failure);
    }

    private static ApiClient api() {
        // Looked up through the Injector each time it is called. Since the lambdas call it only
        // when the task runs, each request uses the ApiClient the Injector holds at that moment.
        return Injector.get(ApiClient.class);
    }
}

/*
 * Turns SDK-level queries and content into wire request objects, sends each one to the backend
 * through a Transport, and maps the wire answer back to SDK types. Nearly every public method has
 * one shape: it builds the request with a converter and hands send or sendVoid four things: a
 * runnable that stores the current session on the request, a Call lambda that invokes one
 * transport method, an operation name and a log string. It then maps the result with a shared
 * mapper constant. send is the one pipeline: it checks connectivity and initialization, opens a
 * fresh transport per call, runs the runnable and the call, and turns exceptions into errors. It
 * also retries once on two error codes, closes the transport and logs timings. The static methods
 * at the end run one backend call on a transport supplied by their caller, outside that pipeline,
 * and the convert overloads return their argument unchanged.
 */
package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.model.UserUpdateRequest;
import im.getsocial.sdk.base.internal.converter.RequestConverter;
import im.getsocial.sdk.auth.internal.model.SessionRequest;
import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.ActivityQueries;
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
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.Label;
import im.getsocial.sdk.communities.LabelsQuery;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.Membership;
import im.getsocial.sdk.communities.Mention;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.PollOption;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.communities.RemoveGroupsQuery;
import im.getsocial.sdk.communities.ReportingReason;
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
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.communities.UserVotes;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.communities.internal.converter.EventResultMappers;
import im.getsocial.sdk.communities.internal.converter.FollowResultMappers;
import im.getsocial.sdk.communities.internal.converter.GroupResultMappers;
import im.getsocial.sdk.communities.internal.converter.MemberResultMappers;
import im.getsocial.sdk.communities.internal.converter.QueryConverter;
import im.getsocial.sdk.communities.internal.converter.UserResultMappers;
import im.getsocial.sdk.iap.internal.model.IapValidationParams;
import im.getsocial.sdk.iap.internal.model.IapValidationResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.analytics.model.AnalyticsEvent;
import im.getsocial.sdk.internal.auth.flow.Reauthenticator;
import im.getsocial.sdk.internal.auth.model.AllInOneParams;
import im.getsocial.sdk.internal.auth.model.AllInOneResult;
import im.getsocial.sdk.internal.core.errors.ErrorMapper;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.network.InternetChecker;
import im.getsocial.sdk.internal.core.rpc.connection.ConnectionFactory;
import im.getsocial.sdk.internal.core.rpc.errors.ApiErrorMapper;
import im.getsocial.sdk.internal.core.session.SessionProvider;
import im.getsocial.sdk.internal.core.util.LogFormatter;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.ActivitiesRequest;
import im.getsocial.sdk.internal.hades.model.ActivityReference;
import im.getsocial.sdk.internal.hades.model.ActivityRequest;
import im.getsocial.sdk.internal.hades.model.AddFriendsRequest;
import im.getsocial.sdk.internal.hades.model.AllInOneRequest;
import im.getsocial.sdk.internal.hades.model.AllInOneResponse;
import im.getsocial.sdk.internal.hades.model.AnnouncementsRequest;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.AppOpenRequest;
import im.getsocial.sdk.internal.hades.model.AreFriendsRequest;
import im.getsocial.sdk.internal.hades.model.AreMembersRequest;
import im.getsocial.sdk.internal.hades.model.BlockUsersRequest;
import im.getsocial.sdk.internal.hades.model.BlockedUsersRequest;
import im.getsocial.sdk.internal.hades.model.ChatMessagesRequest;
import im.getsocial.sdk.internal.hades.model.ChatRequest;
import im.getsocial.sdk.internal.hades.model.ChatsRequest;
import im.getsocial.sdk.internal.hades.model.ClaimPromoCodeRequest;
import im.getsocial.sdk.internal.hades.model.CountNotificationsRequest;
import im.getsocial.sdk.internal.hades.model.CreateActivityRequest;
import im.getsocial.sdk.internal.hades.model.CreateBookmarkRequest;
import im.getsocial.sdk.internal.hades.model.CreateGroupRequest;
import im.getsocial.sdk.internal.hades.model.CreateInviteUrlRequest;
import im.getsocial.sdk.internal.hades.model.CreatePromoCodeRequest;
import im.getsocial.sdk.internal.hades.model.DeleteBookmarkRequest;
import im.getsocial.sdk.internal.hades.model.DeleteReactionRequest;
import im.getsocial.sdk.internal.hades.model.DeleteVoteRequest;
import im.getsocial.sdk.internal.hades.model.EntityKind;
import im.getsocial.sdk.internal.hades.model.FollowRequest;
import im.getsocial.sdk.internal.hades.model.FollowersRequest;
import im.getsocial.sdk.internal.hades.model.FriendsRequest;
import im.getsocial.sdk.internal.hades.model.GetPromoCodeRequest;
import im.getsocial.sdk.internal.hades.model.GroupRequest;
import im.getsocial.sdk.internal.hades.model.GroupsRequest;
import im.getsocial.sdk.internal.hades.model.IdentityData;
import im.getsocial.sdk.internal.hades.model.IsFollowingRequest;
import im.getsocial.sdk.internal.hades.model.LabelsRequest;
import im.getsocial.sdk.internal.hades.model.MembersRequest;
import im.getsocial.sdk.internal.hades.model.MembershipRequest;
import im.getsocial.sdk.internal.network.payload.NotificationsQueryPayload;
import im.getsocial.sdk.internal.hades.model.NotificationsStatusRequest;
import im.getsocial.sdk.internal.hades.model.PagingParams;
import im.getsocial.sdk.internal.hades.model.PrivateUserData;
import im.getsocial.sdk.internal.hades.model.PushPlatform;
import im.getsocial.sdk.internal.hades.model.PushTargetRequest;
import im.getsocial.sdk.internal.hades.model.ReactionRequest;
import im.getsocial.sdk.internal.hades.model.ReactionsRequest;
import im.getsocial.sdk.internal.hades.model.RemoveActivitiesRequest;
import im.getsocial.sdk.internal.hades.model.RemoveFriendsRequest;
import im.getsocial.sdk.internal.hades.model.RemoveGroupMembersRequest;
import im.getsocial.sdk.internal.hades.model.RemoveGroupsRequest;
import im.getsocial.sdk.internal.hades.model.ReportEntityRequest;
import im.getsocial.sdk.internal.hades.model.ReportType;
import im.getsocial.sdk.internal.hades.model.SearchRequest;
import im.getsocial.sdk.internal.hades.model.SendChatMessageRequest;
import im.getsocial.sdk.internal.network.payload.SendNotificationPayload;
import im.getsocial.sdk.internal.hades.model.SessionUpdate;
import im.getsocial.sdk.internal.hades.model.SuggestedFriendsRequest;
import im.getsocial.sdk.internal.hades.model.TagsRequest;
import im.getsocial.sdk.internal.hades.model.TopicRequest;
import im.getsocial.sdk.internal.hades.model.TopicsRequest;
import im.getsocial.sdk.internal.hades.model.TrackEventsRequest;
import im.getsocial.sdk.internal.hades.model.TrackLatencyRequest;
import im.getsocial.sdk.internal.hades.model.Transport;
import im.getsocial.sdk.internal.hades.model.UnfollowRequest;
import im.getsocial.sdk.internal.hades.model.UpdateActivityRequest;
import im.getsocial.sdk.internal.hades.model.UpdateGroupRequest;
import im.getsocial.sdk.internal.hades.model.UpdateMembersRequest;
import im.getsocial.sdk.internal.hades.model.UsersByIdRequest;
import im.getsocial.sdk.internal.hades.model.UsersRequest;
import im.getsocial.sdk.internal.hades.model.VoteRequest;
import im.getsocial.sdk.internal.hades.model.VotesRequest;
import im.getsocial.sdk.internal.util.PagingUtils;
import im.getsocial.sdk.internal.net.requests.AuthRequest;
import im.getsocial.sdk.internal.net.requests.ConnectRequest;
import im.getsocial.sdk.internal.net.requests.DeleteRequest;
import im.getsocial.sdk.internal.net.requests.FetchRequest;
import im.getsocial.sdk.internal.net.requests.InitRequest;
import im.getsocial.sdk.internal.net.requests.ListRequest;
import im.getsocial.sdk.internal.net.requests.LoadRequest;
import im.getsocial.sdk.internal.net.requests.SaveRequest;
import im.getsocial.sdk.internal.net.requests.SyncRequest;
import im.getsocial.sdk.internal.net.requests.UpdateRequest;
import im.getsocial.sdk.internal.net.requests.UploadRequest;
import im.getsocial.sdk.invites.LinkParams;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.invites.internal.converter.InviteConverter;
import im.getsocial.sdk.invites.internal.model.InviteLink;
import im.getsocial.sdk.invites.internal.referrer.ReferrerSource;
import im.getsocial.sdk.invites.impl.storage.ReferralDataStore;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.mapper.NotificationMapper;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.promocodes.internal.converter.PromoCodeConverter;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mappers.CallMappers;
import mappers.ChatMappers;
import mappers.EntityMappers;
import mappers.ListMappers;
import mappers.MiscMappers;
import mappers.PagingMappers;
import mappers.PurchaseMappers;
import mappers.UpdateMappers;

import referral.ReferralMappers;
import results.GroupMappers;
import transforms.ContentTransforms;
import transforms.LabelTransforms;
import transforms.SocialTransforms;
import transforms.UserTransforms;

/**
 * Instances keep no per-call state: every request object is a local of its method, and the only
 * fields are the four injected collaborators plus static constants, so calls on one client share
 * nothing else.
 */
public class ApiClient {
    // Calls whose request does not need its session field filled in before sending.
    private static final Runnable NO_OP = () -> {};

    /**
     * Shared by all instances; send, toAllInOneResult and trackLatency write their connect, call
     * and response lines through it.
     */
    private static final Logger log = LoggerFactory.getLogger(ApiClient.class);

    // Calls allowed before the SDK is initialized; their params and responses are masked in logs.
    private static final Set<String> authCalls =
            new HashSet<>(Arrays.asList("authenticateSdk", "authenticateSdkAllInOne"));

    /**
     * Asked for a new Transport on every pass through send, keyed by the operation name;
     * trackLatency also connects through it, outside send.
     */
    private final ConnectionFactory connector;
    /**
     * Read only inside runnables, call lambdas and the static helpers, never stored on the client,
     * so each read, including the one on a retry after reauthentication, sees whatever the
     * provider holds at that moment.
     */
    private final SessionProvider session;
    /**
     * Consulted first in send; when it reports no connection, no transport is opened, the runnable
     * never runs and the session is not read.
     */
    private final InternetChecker internetChecker;
    /**
     * Consulted second in send; the names in authCalls bypass it, every other operation fails
     * until it reports initialized.
     */
    private final SdkInitializer sdkInitializer;

    /**
     * Built by the injector; the constructor only stores the references and does no work until a
     * call is made.
     */
    @Inject
    public ApiClient(final ConnectionFactory connector, final SessionProvider session, final InternetChecker internetChecker, final SdkInitializer sdkInitializer) {
        this.connector = connector;
        this.session = session;
        this.internetChecker = internetChecker;
        this.sdkInitializer = sdkInitializer;
    }

    /**
     * The converter leaves the session field empty; the runnable fills it only after send's checks
     * pass and right before transport.getUsers, and PagingMappers.USERS turns the page into SDK
     * users.
     */
    public final AsyncResult<PagingResult<User>> getUsers(final PagingQuery<UsersQuery> query) {
        final UsersRequest request = RequestConverter.toUsersRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getUsers(request), "getUsers", request.toString()).map(PagingMappers.USERS);
    }

    /**
     * Same pattern as getUsers: session stored on the request by the runnable, labels page mapped
     * by LabelTransforms.LABELS.
     */
    public final AsyncResult<PagingResult<Label>> getLabels(final PagingQuery<LabelsQuery> query) {
        final LabelsRequest request = QueryConverter.toLabelsRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getLabels(request), "getLabels", request.toString()).map(LabelTransforms.LABELS);
    }

    /**
     * Only the identity field of IdentityData is set, from providerId; the session goes to
     * removeIdentity as a separate argument, which is why NO_OP is the runnable. The updated
     * private user comes back through GroupResultMappers.PRIVATE_USER.
     */
    public final AsyncResult<PrivateUser> removeIdentity(final String providerId) {
        final IdentityData data = new IdentityData();
        data.identity = providerId;
        return send(NO_OP, transport -> transport.removeIdentity(this.session.getSession(), data), "removeIdentity", "identity: " + data).map(GroupResultMappers.PRIVATE_USER);
    }

    /**
     * Votes page of the query's activity, session filled by the runnable, mapped by
     * PagingMappers.VOTES.
     */
    public final AsyncResult<PagingResult<UserVotes>> getVotes(final PagingQuery<VotesQuery> query) {
        final VotesRequest request = QueryConverter.toVotesRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getVotes(request), "getVotes", request.toString()).map(PagingMappers.VOTES);
    }

    /**
     * One request yields one SearchResult, mapped by CallMappers.SEARCH rather than by a paging
     * mapper.
     */
    public final AsyncResult<SearchResult> search(final PagingQuery<SearchQuery> query) {
        final SearchRequest request = QueryConverter.toSearchRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.search(request), "search", request.toString()).map(CallMappers.SEARCH);
    }

    /**
     * The name handed to send is the transport method name getActivitiesV2, not the public method
     * name; send connects and logs under that name.
     */
    public final AsyncResult<PagingResult<GetSocialActivity>> getActivities(final PagingQuery<ActivitiesQuery> pagingQuery) {
        final ActivitiesRequest request = QueryConverter.toActivitiesRequest(pagingQuery);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getActivitiesV2(request), "getActivitiesV2", request.toString()).map(CallMappers.ACTIVITIES);
    }

    /**
     * Named in authCalls, so send lets it through before initialization and passes both its params
     * and its response through LogFormatter.format when logging. No session is read for this call:
     * the request goes to authenticateSdk on its own.
     */
    public final AsyncResult<SessionResponse> authenticateSdk(final SessionRequest params) {
        final SessionRequest request = RequestConverter.toAuthRequest(params);
        return send(NO_OP, transport -> transport.authenticateSdk(request), "authenticateSdk", "request: " + request).map(FollowResultMappers.AUTH_RESULT);
    }

    /**
     * Groups page, session filled by the runnable, mapped by GroupMappers.GROUPS.
     */
    public final AsyncResult<PagingResult<Group>> getGroups(final PagingQuery<GroupsQuery> query) {
        final GroupsRequest request = QueryConverter.toGroupsRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getGroups(request), "getGroups", request.toString()).map(GroupMappers.GROUPS);
    }

    /**
     * Tags go to the transport's getHashtags method, and that is the name send connects and logs
     * under.
     */
    public final AsyncResult<PagingResult<Tag>> getTags(final PagingQuery<TagsQuery> query) {
        final TagsRequest request = QueryConverter.toTagsRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getHashtags(request), "getHashtags", request.toString()).map(UserResultMappers.TAGS);
    }

    /**
     * Reactions page, session filled by the runnable, mapped by PagingMappers.REACTIONS.
     */
    public final AsyncResult<PagingResult<UserReactions>> getReactions(final PagingQuery<ReactionsQuery> query) {
        final ReactionsRequest request = QueryConverter.toReactionsRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getReactions(request), "getReactions", request.toString()).map(PagingMappers.REACTIONS);
    }

    /**
     * The provider picks the endpoint: a null provider sends the bare user ids to setFriends, any
     * other value sends them with the provider to setFriendsByIdentity. The Integer is the
     * transport's answer, returned without a mapper in both branches.
     */
    public final AsyncResult<Integer> setFriends(final UserIdList list) {
        final String provider = list.getProvider();
        if (provider == null) {
            return send(NO_OP, transport -> transport.setFriends(this.session.getSession(), list.getUserIds()), "setFriends", "userIds: " + list.getUserIds());
        }
        return send(NO_OP, (transport) -> {
            return transport.setFriendsByIdentity(this.session.getSession(), provider, list.getUserIds());
        }, "setFriendsByIdentity", ("providerId:" + provider + ", userIds: " + list.getUserIds()));
    }

    /**
     * Followers come from getEntityFollowers and are mapped by FollowResultMappers.FOLLOWERS;
     * getFollowersCount uses the same endpoint.
     */
    public final AsyncResult<PagingResult<User>> getFollowers(final PagingQuery<FollowersQuery> query) {
        final FollowersRequest request = QueryConverter.toFollowersRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getEntityFollowers(request), "getEntityFollowers", request.toString()).map(FollowResultMappers.FOLLOWERS);
    }

    /**
     * The ids are copied into a HashSet, so duplicates collapse: a list of u1, u1, u2 sends u1 and
     * u2 once each. The answer map is built from that same request.ids set, so its keys match what
     * was sent rather than the caller's list.
     */
    public final AsyncResult<Map<String, Boolean>> areFriends(final UserIdList list) {
        final AreFriendsRequest request = new AreFriendsRequest();
        request.ids = new HashSet<>(ActivityQueries.toUserIds(list));
        return send(() -> request.session = this.session.getSession(), transport -> transport.areFriends(request), "areFriends", request.toString()).map(response -> QueryConverter.toAreFriendsMap(request.ids, response));
    }

    /**
     * Members page of a group, session filled by the runnable, mapped by
     * ContentTransforms.MEMBERS.
     */
    public final AsyncResult<PagingResult<GroupMember>> getMembers(final PagingQuery<MembersQuery> query) {
        final MembersRequest request = QueryConverter.toMembersRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getMembers(request), "getMembers", request.toString()).map(ContentTransforms.MEMBERS);
    }

    /**
     * Topics page, mapped by SocialTransforms.TOPICS; getTopicsCount calls the same endpoint with
     * a one-item page.
     */
    public final AsyncResult<PagingResult<Topic>> getTopics(final PagingQuery<TopicsQuery> query) {
        final TopicsRequest request = QueryConverter.toTopicsRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getTopics(request), "getTopics", request.toString()).map(SocialTransforms.TOPICS);
    }

    /**
     * Identity is converted to IdentityData first; the session is an argument of the transport
     * method, not a request field, hence NO_OP.
     */
    public final AsyncResult<PrivateUser> getPrivateUserByIdentity(final Identity identity) {
        final IdentityData data = RequestConverter.toIdentityData(identity);
        return send(NO_OP, transport -> transport.getPrivateUserByIdentity(this.session.getSession(), data), "getPrivateUserByIdentity", "identity: " + data).map(EntityMappers.PRIVATE_USER);
    }

    /**
     * Sends device authentication and the app-open report in one request. params.appOpen must be
     * non-null because its link, fromLink, data and extras are read directly. Under this name send
     * skips the init check, logs no response body and starts latency tracking, and
     * toAllInOneResult then logs and converts the three parts of the answer.
     */
    public final AsyncResult<AllInOneResult> authenticateSdkAllInOne(final AllInOneParams params) {
        final AllInOneRequest request = new AllInOneRequest();
        request.device = RequestConverter.toAuthRequest(params.device);
        final AppOpenRequest appOpen = new AppOpenRequest();
        appOpen.link = InviteConverter.toAppOpenLink(params.appOpen.link);
        appOpen.fromLink = params.appOpen.fromLink;
        appOpen.data = InviteConverter.toReferrerData(params.appOpen.data);
        appOpen.extras = params.appOpen.extras;
        request.appOpen = appOpen;
        return send(NO_OP, transport -> transport.authenticateSdkAllInOne(request), "authenticateSdkAllInOne", "request: " + request).map(ApiClient::toAllInOneResult);
    }

    /**
     * Tags the id with the ACTIVITY entity kind; bookmarks, reactions, votes and reports all
     * address their activity through this reference, so every such request names an activity and
     * never another kind.
     */
    private static ActivityReference referenceOf(final String id) {
        final ActivityReference reference = new ActivityReference();
        reference.id = id;
        reference.kind = EntityKind.ACTIVITY.value;
        return reference;
    }

    /**
     * Ids deduplicated through a HashSet as in areFriends; the Integer is response.count exactly
     * as the backend returns it.
     */
    public final AsyncResult<Integer> removeFriends(final UserIdList list) {
        final RemoveFriendsRequest request = new RemoveFriendsRequest();
        request.ids = new HashSet<>(ActivityQueries.toUserIds(list));
        return send(() -> request.session = this.session.getSession(), transport -> transport.removeFriends(request), "removeFriends", request.toString()).map(response -> response.count);
    }

    /**
     * The single topic sits in response.topic and is converted by QueryConverter.toTopic.
     */
    public final AsyncResult<Topic> getTopic(final String topicId) {
        final TopicRequest request = new TopicRequest();
        request.topicId = topicId;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getTopic(request), "getTopic", request.toString()).map(response -> QueryConverter.toTopic(response.topic));
    }

    /**
     * sendVoid drops whatever the transport returns; the caller learns only success or the mapped
     * error.
     */
    public final VoidResult createBookmark(final String activityId) {
        final CreateBookmarkRequest request = new CreateBookmarkRequest();
        request.reference = referenceOf(activityId);
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.createBookmark(request), "createBookmark", request.toString());
    }

    /**
     * Same activity reference as createBookmark, sent to deleteBookmark.
     */
    public final VoidResult deleteBookmark(final String activityId) {
        final DeleteBookmarkRequest request = new DeleteBookmarkRequest();
        request.reference = referenceOf(activityId);
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.deleteBookmark(request), "deleteBookmark", request.toString());
    }

    /**
     * The group sits in response.group and is converted by QueryConverter.toGroup, as in
     * createGroup and updateGroup.
     */
    public final AsyncResult<Group> getGroup(final String groupId) {
        final GroupRequest request = new GroupRequest();
        request.groupId = groupId;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getGroup(request), "getGroup", request.toString()).map(response -> QueryConverter.toGroup(response.group));
    }

    /**
     * Uses the paging payload from NotificationMapper, whereas getNotificationsCount uses
     * toQueryPayload; both go to the same getNotifications endpoint.
     */
    public final AsyncResult<PagingResult<Notification>> getNotifications(final PagingQuery<NotificationsQuery> query) {
        final NotificationsQueryPayload request = NotificationMapper.toPagingQueryPayload(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getNotifications(request), "getNotifications", "query: " + request).map(EntityMappers.NOTIFICATIONS);
    }

    /**
     * Friends page from getFriendsV2, mapped by SocialTransforms.FRIENDS.
     */
    public final AsyncResult<PagingResult<User>> getFriends(final PagingQuery<FriendsQuery> query) {
        final FriendsRequest request = QueryConverter.toFriendsRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getFriendsV2(request), "getFriendsV2", request.toString()).map(SocialTransforms.FRIENDS);
    }

    /**
     * Offset paging: the cursor from query.getNext() becomes a numeric offset once, and that value
     * is used both in the transport call and in toReferralUsersPage, so the page builder sees the
     * same offset and limit the backend was asked for. The session is an argument, hence NO_OP.
     */
    public final AsyncResult<PagingResult<ReferralUser>> getReferrerUsers(final PagingQuery<ReferralUsersQuery> query) {
        final int offset = PagingUtils.offsetOf(query.getNext());
        return send(NO_OP, transport -> transport.getReferrerUsers(this.session.getSession(), query.getQuery().getEvent(), offset, query.getLimit()), "getReferrerUsers", "event=" + query.getQuery().getEvent() + ", offset=" + offset + ", limit=" + query.getLimit()).map((list) -> {
            return InviteConverter.toReferralUsersPage(list, offset, query.getLimit());
        });
    }

    /**
     * A single activity by id from getActivityByID, mapped by ContentTransforms.ACTIVITY.
     */
    public final AsyncResult<GetSocialActivity> getActivity(final String activityId) {
        final ActivityRequest request = new ActivityRequest();
        request.id = activityId;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getActivityByID(request), "getActivityByID", request.toString()).map(ContentTransforms.ACTIVITY);
    }

    /**
     * Block and unblock build the same BlockUsersRequest with deduplicated ids; only the transport
     * method differs.
     */
    public final VoidResult blockUsers(final UserIdList list) {
        final BlockUsersRequest request = new BlockUsersRequest();
        request.ids = new HashSet<>(ActivityQueries.toUserIds(list));
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.blockUsers(request), "blockUsers", request.toString());
    }

    /**
     * Same request as blockUsers, sent to unblockUsers.
     */
    public final VoidResult unblockUsers(final UserIdList list) {
        final BlockUsersRequest request = new BlockUsersRequest();
        request.ids = new HashSet<>(ActivityQueries.toUserIds(list));
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.unblockUsers(request), "unblockUsers", request.toString());
    }

    /**
     * The log string holds only the code, not the whole request; the promo code is read from
     * response.promoCode and converted by PromoCodeConverter.
     */
    public final AsyncResult<PromoCode> getPromoCode(final String code) {
        final GetPromoCodeRequest request = new GetPromoCodeRequest();
        request.code = code;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getPromoCodeV2(request), "getPromoCodeV2", "promoCode: " + code).map(response -> PromoCodeConverter.toPromoCode(response.promoCode));
    }

    /**
     * Claiming uses the same request shape and the same response conversion as getPromoCode, on
     * claimPromoCodeV2.
     */
    public final AsyncResult<PromoCode> claimPromoCode(final String code) {
        final ClaimPromoCodeRequest request = new ClaimPromoCodeRequest();
        request.code = code;
        return send(() -> request.session = this.session.getSession(), transport -> transport.claimPromoCodeV2(request), "claimPromoCodeV2", "promoCode: " + code).map(response -> PromoCodeConverter.toPromoCode(response.promoCode));
    }

    /**
     * Ids deduplicated through a HashSet; the Integer is response.count from addFriends.
     */
    public final AsyncResult<Integer> addFriends(final UserIdList list) {
        final AddFriendsRequest request = new AddFriendsRequest();
        request.ids = new HashSet<>(ActivityQueries.toUserIds(list));
        return send(() -> request.session = this.session.getSession(), transport -> transport.addFriends(request), "addFriends", request.toString()).map(response -> response.count);
    }

    /**
     * Logs the answer here because send skips the response body for this call name, then builds
     * the result from three parts: auth becomes the session, plus invite channels and referral
     * data. Only auth passes through LogFormatter.format; referral data and invite channels are
     * logged as they are.
     */
    private static AllInOneResult toAllInOneResult(final AllInOneResponse response) {
        log.info("[HADES] Call `%s` response:", "authenticateSdkAllInOne");
        log.info("[HADES] AuthResponse: `%s`", LogFormatter.format(response.auth));
        log.info("[HADES] ReferralData: `%s`", response.referralData);
        log.info("[HADES] InviteChannels: `%s`", response.inviteChannels);
        final AllInOneResult result = new AllInOneResult();
        result.session = RequestConverter.toAuthResult(response.auth);
        result.inviteChannels = InviteConverter.toInviteChannels(response.inviteChannels);
        result.referralData = InviteConverter.toReferralData(response.referralData);
        return result;
    }

    /**
     * Names both the reaction and the activity it is removed from.
     */
    public final VoidResult deleteReaction(final String activityId, final String reaction) {
        final DeleteReactionRequest request = new DeleteReactionRequest();
        request.reaction = reaction;
        request.reference = referenceOf(activityId);
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.deleteReaction(request), "deleteReaction", request.toString());
    }

    /**
     * The votes set is stored on the request as the same object the caller passed.
     */
    public final VoidResult deleteVotes(final String activityId, final Set<String> votes) {
        final DeleteVoteRequest request = new DeleteVoteRequest();
        request.reference = referenceOf(activityId);
        request.votes = votes;
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.deleteVote(request), "deleteVote", request.toString());
    }

    /**
     * Differs from setReaction only in flag being false; both go to createReaction with the same
     * activity reference.
     */
    public final VoidResult addReaction(final String activityId, final String reaction) {
        final ReactionRequest request = new ReactionRequest();
        request.reference = referenceOf(activityId);
        request.reaction = reaction;
        request.flag = false;
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.createReaction(request), "createReaction", request.toString());
    }

    /**
     * Reports an app open with the converted link params, whether it came from a link, referrer
     * data grouped by source and extras; the referral data in the answer is mapped by
     * ReferralMappers.REFERRAL_DATA.
     */
    public final AsyncResult<ReferralData> processAppOpen(final InviteParams params, final boolean fromLink, final Map<ReferrerSource, Map<String, String>> referrerData, final Map<String, String> extras) {
        final AppOpenRequest request = new AppOpenRequest();
        request.link = InviteConverter.toAppOpenLink(params);
        request.fromLink = fromLink;
        request.data = InviteConverter.toReferrerData(referrerData);
        request.extras = extras;
        return send(NO_OP, transport -> transport.processAppOpen(this.session.getSession(), request), "processAppOpen", "request: " + request).map(ReferralMappers.REFERRAL_DATA);
    }

    /**
     * Chats page from a simple paging query, mapped by ChatMappers.CHATS.
     */
    public final AsyncResult<PagingResult<Chat>> getChats(final SimplePagingQuery query) {
        final ChatsRequest request = QueryConverter.toChatsRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getChats(request), "getChats", request.toString()).map(ChatMappers.CHATS);
    }

    /**
     * A null params map stays null on the request; any other map goes through
     * LinkParams.getStringValues before sending.
     */
    public final AsyncResult<InviteLink> createInviteUrl(final String channel, final Map<String, Object> params) {
        final CreateInviteUrlRequest request = new CreateInviteUrlRequest();
        request.channel = channel;
        request.params = params == null ? null : LinkParams.getStringValues(params);
        return send(NO_OP, (transport) -> {
            return transport.createInviteUrl(this.session.getSession(), request);
        }, "createInviteUrl", request.toString()).map(ChatMappers.INVITE_URL);
    }

    /**
     * Flag false, as in addReaction; setVotes sends the same request with flag true.
     */
    public final VoidResult addVotes(final String activityId, final Set<String> votes) {
        final VoteRequest request = new VoteRequest();
        request.reference = referenceOf(activityId);
        request.votes = votes;
        request.flag = false;
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.createVote(request), "createVote", request.toString());
    }

    /**
     * The update is converted once before send, so a retry resends the same SessionUpdate; the
     * session goes to the transport as an argument.
     */
    public final VoidResult updateSession(final SessionUpdateRequest properties) {
        final SessionUpdate update = RequestConverter.toSessionUpdate(properties);
        return sendVoid(NO_OP, (transport) -> {
            transport.updateSession(this.session.getSession(), update);
        }, "updateSession", "properties: " + update);
    }

    /**
     * The Integer is response.count from unfollowEntities.
     */
    public final AsyncResult<Integer> unfollow(final FollowQuery query) {
        final UnfollowRequest request = QueryConverter.toUnfollowRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.unfollowEntities(request), "unfollowEntities", request.toString()).map(response -> response.count);
    }

    /**
     * The user id goes as an argument next to the session; the answer is mapped by
     * UserTransforms.PRIVATE_USER.
     */
    public final AsyncResult<PrivateUser> getPrivateUser(final String userId) {
        return send(NO_OP, (transport) -> {
            return transport.getPrivateUser(this.session.getSession(), userId);
        }, "getPrivateUser", "userId: " + userId).map(UserTransforms.PRIVATE_USER);
    }

    /**
     * The converted PrivateUserData is what send logs under userUpdate; the answer is mapped by
     * UserResultMappers.UPDATED_USER.
     */
    public final AsyncResult<PrivateUser> updateUser(final UserUpdateRequest update) {
        final PrivateUserData data = RequestConverter.toPrivateUserData(update);
        return send(NO_OP, transport -> transport.updateUser(this.session.getSession(), data), "updateUser", "userUpdate: " + data).map(UserResultMappers.UPDATED_USER);
    }

    /**
     * addIdentity is the one name outside authCalls whose params send passes through
     * LogFormatter.format before logging.
     */
    public final AsyncResult<PrivateUser> addIdentity(final Identity identity) {
        final IdentityData data = RequestConverter.toIdentityData(identity);
        return send(NO_OP, (transport) -> {
            return transport.addIdentity(this.session.getSession(), data);
        }, "addIdentity", "identity: " + data).map(UserResultMappers.ADDED_IDENTITY);
    }

    /**
     * The SDK UserId goes through toRemoteUserId before sending; event and customData go as given.
     */
    public final VoidResult setReferrer(final UserId id, final String event, final Map<String, String> customData) {
        return sendVoid(NO_OP, (transport) -> {
            transport.setReferrer(this.session.getSession(), ActivityQueries.toRemoteUserId(id), event, customData);
        }, "setReferrer", "referrerId: " + id + ", event: " + event + ", customData: " + customData);
    }

    /**
     * Same offset paging as getReferrerUsers, on the getReferredUsersV2 endpoint.
     */
    public final AsyncResult<PagingResult<ReferralUser>> getReferredUsers(final PagingQuery<ReferralUsersQuery> query) {
        final int offset = PagingUtils.offsetOf(query.getNext());
        return send(NO_OP, transport -> transport.getReferredUsersV2(this.session.getSession(), query.getQuery().getEvent(), offset, query.getLimit()), "getReferredUsersV2", "event=" + query.getQuery().getEvent() + ", offset=" + offset + ", limit=" + query.getLimit()).map((list) -> {
            return InviteConverter.toReferralUsersPage(list, offset, query.getLimit());
        });
    }

    /**
     * Blocked users page, mapped by ListMappers.BLOCKED_USERS.
     */
    public final AsyncResult<PagingResult<User>> getBlockedUsers(final SimplePagingQuery query) {
        final BlockedUsersRequest request = QueryConverter.toBlockedUsersRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getBlockedUsers(request), "getBlockedUsers", request.toString()).map(ListMappers.BLOCKED_USERS);
    }

    /**
     * Keeps only response.totalCount of a one-item page: for a query matching 1,200 users the
     * backend returns one user and the method yields 1200.
     */
    public final AsyncResult<Integer> getUsersCount(final UsersQuery query) {
        final UsersRequest request = RequestConverter.toUsersCountRequest(query);
        // a single item is enough, only the total count is read
        request.paging = new PagingParams();
        request.paging.limit = 1;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getUsers(request), "getUsers", request.toString()).map(response -> response.totalCount);
    }

    public final AsyncResult<Map<String, User>> getUsersByIds(final UserIdList list) {
        final UsersByIdRequest request = new UsersByIdRequest();
        request.ids = ActivityQueries.toUserIds(list);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getUsersById(request), "getUsersById", request.toString()).map(response -> RequestConverter.toUsersMap(response.users));
    }

    /**
     * paging is replaced after the converter runs, so any paging the converter set is overwritten
     * by a fresh PagingParams with limit 1.
     */
    public final AsyncResult<Integer> getFriendsCount(final FriendsQuery query) {
        final FriendsRequest request = QueryConverter.toFriendsCountRequest(query);
        request.paging = new PagingParams();
        request.paging.limit = 1;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getFriendsV2(request), "getFriendsV2", request.toString()).map(response -> response.totalCount);
    }

    /**
     * Paging comes from PagingUtils.toPaging of the simple query; the answer is mapped by
     * ReferralMappers.SUGGESTED_FRIENDS.
     */
    public final AsyncResult<PagingResult<SuggestedFriend>> getSuggestedFriends(final SimplePagingQuery query) {
        final SuggestedFriendsRequest request = new SuggestedFriendsRequest();
        request.paging = PagingUtils.toPaging(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getSuggestedFriendsV2(request), "getSuggestedFriendsV2", request.toString()).map(ReferralMappers.SUGGESTED_FRIENDS);
    }

    /**
     * The platform is fixed to ANDROID; enabled is a boxed Boolean copied through as given, so a
     * null stays null on the request.
     */
    public final VoidResult registerPushTarget(final String token, final String deviceId, final Boolean enabled) {
        final PushTargetRequest request = new PushTargetRequest();
        request.token = token;
        request.deviceId = deviceId;
        request.platform = PushPlatform.ANDROID;
        request.enabled = enabled;
        return sendVoid(NO_OP, (transport) -> {
            transport.registerPushTarget(this.session.getSession(), request);
        }, "registerPushTarget", request.toString());
    }

    /**
     * Built from toQueryPayload, not the paging payload, then limited to one item;
     * hasUnreadNotifications reads its count.
     */
    public final AsyncResult<Integer> getNotificationsCount(final NotificationsQuery query) {
        final NotificationsQueryPayload request = NotificationMapper.toQueryPayload(query);
        request.paging = new PagingParams();
        request.paging.limit = 1;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getNotifications(request), "getNotifications", "query: " + request).map(response -> response.totalCount);
    }

    /**
     * The ids list and status go on the request; the session is passed to the transport as a
     * separate argument.
     */
    public final VoidResult setNotificationsStatus(final List<String> ids, final String status) {
        final NotificationsStatusRequest request = new NotificationsStatusRequest();
        request.status = status;
        request.ids = ids;
        return sendVoid(NO_OP, (transport) -> {
            transport.setNotificationsStatus(this.session.getSession(), request);
        }, "setNotificationsStatus", request.toString());
    }

    /**
     * Only the session and the flag are sent; the log shows the flag as isEnabled.
     */
    public final VoidResult setPushNotificationsEnabled(final boolean enabled) {
        return sendVoid(NO_OP, (transport) -> {
            transport.setPushNotificationsEnabled(this.session.getSession(), enabled);
        }, "setPushNotificationsEnabled", "isEnabled: " + enabled);
    }

    /**
     * The params string is empty because the call carries nothing but the session; the Boolean is
     * returned without a mapper.
     */
    public final AsyncResult<Boolean> isPushNotificationsEnabled() {
        return send(NO_OP, transport -> transport.isPushNotificationsEnabled(this.session.getSession()), "isPushNotificationsEnabled", "");
    }

    /**
     * Counts notifications with status unread and compares with zero: a count of 3 gives true, a
     * count of 0 gives false. It makes no transport call of its own.
     */
    public final AsyncResult<Boolean> hasUnreadNotifications() {
        final NotificationsQuery query = new NotificationsQuery();
        query.getStatuses().add("unread");
        return getNotificationsCount(query).map(count -> count > 0);
    }

    /**
     * The payload is built from content and target together; its session field is filled by the
     * runnable.
     */
    public final VoidResult sendNotification(final SendNotificationTarget target, final NotificationContentData content) {
        final SendNotificationPayload request = NotificationMapper.toPayload(content, target);
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.sendNotification(request), "sendNotification", "notification: " + request);
    }

    /**
     * The converted request is logged under promoCode; the created code is read from
     * response.promoCode.
     */
    public final AsyncResult<PromoCode> createPromoCode(final PromoCodeContent content) {
        final CreatePromoCodeRequest request = PromoCodeConverter.toCreatePromoCodeRequest(content);
        return send(() -> request.session = this.session.getSession(), transport -> transport.createPromoCode(request), "createPromoCode", "promoCode: " + request).map(response -> PromoCodeConverter.toPromoCode(response.promoCode));
    }

    /**
     * Each event is mapped with EventResultMappers.ANALYTICS_EVENT into a new list, and a null
     * list stays null; update, events and session go as three arguments.
     */
    public final VoidResult trackAnalyticsEvents(final SessionUpdateRequest properties, final List<AnalyticsEvent> list) {
        final SessionUpdate update = RequestConverter.toSessionUpdate(properties);
        final List events = mapList(EventResultMappers.ANALYTICS_EVENT, list);
        return sendVoid(NO_OP, (transport) -> {
            transport.trackAnalyticsEvents(this.session.getSession(), update, events);
        }, "trackAnalyticsEvents", "superProperties: " + update + ", events: " + events);
    }

    /**
     * Product id and purchase token are sent but left out of the log string; only checkpoint and
     * the two flags are logged.
     */
    public final AsyncResult<IapValidationResult> validateIap(final IapValidationParams params) {
        return send(NO_OP, transport -> transport.validateIAP(this.session.getSession(), params.productId, params.purchaseToken, params.checkpoint, params.isSubscription, params.validateOnline), "validateIAP", "checkpoint: " + params.checkpoint + ", isSubscription: " + params.isSubscription + ", validateOnline: " + params.validateOnline).map(PurchaseMappers.IAP_VALIDATION);
    }

    /**
     * The idempotency key is baked into the converted request, and a retry inside send resends
     * that same request object, so both attempts carry the same key.
     */
    public final AsyncResult<GetSocialActivity> createActivity(final ActivityContent content, final PostActivityTarget target, final String idempotencyKey) {
        final CreateActivityRequest request = QueryConverter.toCreateActivityRequest(content, target, idempotencyKey);
        return send(() -> request.session = this.session.getSession(), transport -> transport.createActivity(request), "createActivity", request.toString()).map(EntityMappers.CREATED_ACTIVITY);
    }

    /**
     * Same as createActivity for an existing activity id; the answer is mapped by
     * UpdateMappers.UPDATED_ACTIVITY.
     */
    public final AsyncResult<GetSocialActivity> updateActivity(final ActivityContent content, final String activityId, final String idempotencyKey) {
        final UpdateActivityRequest request = QueryConverter.toUpdateActivityRequest(content, activityId, idempotencyKey);
        return send(() -> request.session = this.session.getSession(), transport -> transport.updateActivity(request), "updateActivity", request.toString()).map(UpdateMappers.UPDATED_ACTIVITY);
    }

    /**
     * Announcements are not paged; the answer becomes a plain list through
     * ListMappers.ANNOUNCEMENTS.
     */
    public final AsyncResult<List<GetSocialActivity>> getAnnouncements(final AnnouncementsQuery query) {
        final AnnouncementsRequest request = QueryConverter.toAnnouncementsRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getAnnouncements(request), "getAnnouncements", request.toString()).map(ListMappers.ANNOUNCEMENTS);
    }

    /**
     * flag true is the only difference from addReaction.
     */
    public final VoidResult setReaction(final String activityId, final String reaction) {
        final ReactionRequest request = new ReactionRequest();
        request.reference = referenceOf(activityId);
        request.reaction = reaction;
        request.flag = true;
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.createReaction(request), "createReaction", request.toString());
    }

    /**
     * flag true is the only difference from addVotes.
     */
    public final VoidResult setVotes(final String activityId, final Set<String> votes) {
        final VoteRequest request = new VoteRequest();
        request.reference = referenceOf(activityId);
        request.votes = votes;
        request.flag = true;
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.createVote(request), "createVote", request.toString());
    }

    public final VoidResult reportEntity(final String activityId, final ReportingReason reason, final String comment) {
        final ReportEntityRequest request = new ReportEntityRequest();
        request.comment = comment;
        // Only INAPPROPRIATE_CONTENT gets its own report type; every other reason, and a null
        // reason, becomes SPAM.
        request.type = (reason == ReportingReason.INAPPROPRIATE_CONTENT) ? ReportType.INAPPROPRIATE_CONTENT : ReportType.SPAM;
        request.reference = referenceOf(activityId);
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.reportEntityV2(request), "reportEntityV2", request.toString());
    }

    /**
     * Activity ids are deduplicated through a HashSet before going to deleteActivities.
     */
    public final VoidResult removeActivities(final RemoveActivitiesQuery query) {
        final RemoveActivitiesRequest request = new RemoveActivitiesRequest();
        request.ids = new HashSet<>(ActivityQueries.toActivityIds(query));
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.deleteActivities(request), "deleteActivities", request.toString());
    }

    /**
     * One-item page on getTopics, reading only totalCount.
     */
    public final AsyncResult<Integer> getTopicsCount(final TopicsQuery query) {
        final TopicsRequest request = QueryConverter.toTopicsCountRequest(query);
        request.paging = new PagingParams();
        request.paging.limit = 1;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getTopics(request), "getTopics", request.toString()).map(response -> response.totalCount);
    }

    /**
     * The Integer is response.count from followEntities.
     */
    public final AsyncResult<Integer> follow(final FollowQuery query) {
        final FollowRequest request = QueryConverter.toFollowRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.followEntities(request), "followEntities", request.toString()).map(response -> response.count);
    }

    /**
     * The converter takes the query and the user id together; the map is built from request.ids,
     * so its keys are the ids actually sent.
     */
    public final AsyncResult<Map<String, Boolean>> isFollowing(final UserId id, final FollowQuery query) {
        final IsFollowingRequest request = QueryConverter.toIsFollowingRequest(query, id);
        return send(() -> request.session = this.session.getSession(), transport -> transport.isFollowing(request), "isFollowing", request.toString()).map(response -> QueryConverter.toIsFollowingMap(request.ids, response));
    }

    /**
     * One-item page on getEntityFollowers, reading only totalCount.
     */
    public final AsyncResult<Integer> getFollowersCount(final FollowersQuery query) {
        final FollowersRequest request = QueryConverter.toFollowersCountRequest(query);
        request.paging = new PagingParams();
        request.paging.limit = 1;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getEntityFollowers(request), "getEntityFollowers", request.toString()).map(response -> response.totalCount);
    }

    /**
     * As with createActivity, a retry inside send resends the same request and so the same
     * idempotency key.
     */
    public final AsyncResult<Group> createGroup(final GroupContent content, final String idempotencyKey) {
        final CreateGroupRequest request = QueryConverter.toCreateGroupRequest(content, idempotencyKey);
        return send(() -> request.session = this.session.getSession(), transport -> transport.createGroup(request), "createGroup", request.toString()).map(response -> QueryConverter.toGroup(response.group));
    }

    /**
     * The group id, content and key go into one request; the answer group is converted by
     * QueryConverter.toGroup.
     */
    public final AsyncResult<Group> updateGroup(final String groupId, final GroupContent content, final String idempotencyKey) {
        final UpdateGroupRequest request = QueryConverter.toUpdateGroupRequest(groupId, content, idempotencyKey);
        return send(() -> request.session = this.session.getSession(), transport -> transport.updateGroup(request), "updateGroup", request.toString()).map(response -> QueryConverter.toGroup(response.group));
    }

    /**
     * Group ids are taken as ActivityQueries.toGroupIds returns them, with no HashSet step.
     */
    public final VoidResult removeGroups(final RemoveGroupsQuery query) {
        final RemoveGroupsRequest request = new RemoveGroupsRequest();
        request.ids = ActivityQueries.toGroupIds(query);
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.removeGroups(request), "removeGroups", request.toString());
    }

    /**
     * One-item page on getGroups, reading only totalCount.
     */
    public final AsyncResult<Integer> getGroupsCount(final GroupsQuery query) {
        final GroupsRequest request = QueryConverter.toGroupsCountRequest(query);
        request.paging = new PagingParams();
        request.paging.limit = 1;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getGroups(request), "getGroups", request.toString()).map(response -> response.totalCount);
    }

    /**
     * One-item page on getLabels, reading only totalCount.
     */
    public final AsyncResult<Integer> getLabelsCount(final LabelsQuery query) {
        final LabelsRequest request = QueryConverter.toLabelsCountRequest(query);
        request.paging = new PagingParams();
        request.paging.limit = 1;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getLabels(request), "getLabels", request.toString()).map(response -> response.totalCount);
    }

    /**
     * One-item page on getHashtags, reading only totalCount.
     */
    public final AsyncResult<Integer> getTagsCount(final TagsQuery query) {
        final TagsRequest request = QueryConverter.toTagsCountRequest(query);
        request.paging = new PagingParams();
        request.paging.limit = 1;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getHashtags(request), "getHashtags", request.toString()).map(response -> response.totalCount);
    }

    /**
     * The updated members come back as a list mapped by MemberResultMappers.UPDATED_MEMBERS.
     */
    public final AsyncResult<List<GroupMember>> updateMembers(final UpdateGroupMembersQuery query) {
        final UpdateMembersRequest request = QueryConverter.toUpdateMembersRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.updateMembers(request), "updateMembers", request.toString()).map(MemberResultMappers.UPDATED_MEMBERS);
    }

    /**
     * Members to remove are converted from the query; no answer is kept.
     */
    public final VoidResult removeMembers(final RemoveGroupMembersQuery query) {
        final RemoveGroupMembersRequest request = QueryConverter.toRemoveMembersRequest(query);
        return sendVoid(() -> request.session = this.session.getSession(), transport -> transport.removeMembers(request), "removeMembers", request.toString());
    }

    /**
     * Memberships keyed by user id, mapped by GroupResultMappers.MEMBERSHIPS; the ids are not
     * deduplicated here.
     */
    public final AsyncResult<Map<String, Membership>> areGroupMembers(final String groupId, final UserIdList list) {
        final AreMembersRequest request = new AreMembersRequest();
        request.groupId = groupId;
        request.userIds = ActivityQueries.toUserIds(list);
        return send(() -> request.session = this.session.getSession(), transport -> transport.areMembers(request), "areMembers", request.toString()).map(GroupResultMappers.MEMBERSHIPS);
    }

    /**
     * One-item page on getMembers, reading only totalCount.
     */
    public final AsyncResult<Integer> getMembersCount(final MembersQuery query) {
        final MembersRequest request = QueryConverter.toMembersCountRequest(query);
        request.paging = new PagingParams();
        request.paging.limit = 1;
        return send(() -> request.session = this.session.getSession(), transport -> transport.getMembers(request), "getMembers", request.toString()).map(response -> response.totalCount);
    }

    /**
     * The converter builds the message body; chat id and remote user id from ChatId are set
     * afterwards, so both address fields go on every message request.
     */
    public final AsyncResult<ChatMessage> sendChatMessage(final ChatMessageContent content, final ChatId id) {
        final SendChatMessageRequest request = QueryConverter.toSendChatMessageRequest(content);
        request.chatId = id.getId();
        request.userId = ActivityQueries.toRemoteUserId(id.getUserId());
        return send(() -> request.session = this.session.getSession(), transport -> transport.sendChatMessage(request), "sendChatMessage", request.toString()).map(ContentTransforms.CHAT_MESSAGE);
    }

    /**
     * Messages page mapped by MiscMappers.CHAT_MESSAGES into the chat-specific paging result.
     */
    public final AsyncResult<ChatMessagesPagingResult> getChatMessages(final ChatMessagesPagingQuery query) {
        final ChatMessagesRequest request = QueryConverter.toChatMessagesRequest(query);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getChatMessages(request), "getChatMessages", request.toString()).map(MiscMappers.CHAT_MESSAGES);
    }

    /**
     * A single chat addressed by its ChatId, mapped by MiscMappers.CHAT.
     */
    public final AsyncResult<Chat> getChat(final ChatId id) {
        final ChatRequest request = QueryConverter.toChatRequest(id);
        return send(() -> request.session = this.session.getSession(), transport -> transport.getChat(request), "getChat", request.toString()).map(MiscMappers.CHAT);
    }

    /**
     * Uploads media of the media type; the answer is the URL it is read from.
     */
    public final AsyncResult<String> uploadMedia(final byte[] content, final String mimeType) {
        // content must be non-null: its length is read while building the log string, before send
        // runs, so a null array throws NullPointerException here instead of returning a failure.
        // Only the size and mime type are logged, not the bytes.
        return send(NO_OP, transport -> transport.uploadMedia(this.session.getSession(), content, mimeType), "uploadMedia", content.length + " bytes of " + mimeType);
    }

    /*
     * The handlers that app.social.tasks.DispatchRunnable runs off the main thread: each request is
     * handled by the client.
     */

    public static void handleInit(final ApiClient client, final InitRequest request) {
        // Each handler passes the client to the request's own handle method and adds nothing of
        // its own.
        request.handle(client);
    }

    public static void handleConnect(final ApiClient client, final ConnectRequest request) {
        // Same delegation as handleInit.
        request.handle(client);
    }

    public static void handleAuth(final ApiClient client, final AuthRequest request) {
        request.handle(client);
    }

    public static void handleLoad(final ApiClient client, final LoadRequest request) {
        request.handle(client);
    }

    public static void handleSync(final ApiClient client, final SyncRequest request) {
        request.handle(client);
    }

    public static void handleUpdate(final ApiClient client, final UpdateRequest request) {
        request.handle(client);
    }

    public static void handleDelete(final ApiClient client, final DeleteRequest request) {
        request.handle(client);
    }

    public static void handleSave(final ApiClient client, final SaveRequest request) {
        request.handle(client);
    }

    public static void handleFetch(final ApiClient client, final FetchRequest request) {
        request.handle(client);
    }

    public static void handleUpload(final ApiClient client, final UploadRequest request) {
        request.handle(client);
    }

    public static void handleList(final ApiClient client, final ListRequest request) {
        request.handle(client);
    }

    /**
     * Every public call enters here with retry allowed; only the two retry paths inside the
     * five-argument send pass false.
     */
    private <T> AsyncResult<T> send(final Runnable runnable, final Call<T> call, final String name, final String params) {
        return send(runnable, call, name, params, true);
    }

    /**
     * A VoidCall is a Call of Void, so it runs through the same pipeline; the Void value is
     * dropped and only success or the error is carried into a VoidResult.
     */
    private VoidResult sendVoid(final Runnable runnable, final VoidCall call, final String name, final String params) {
        final AsyncResult<Void> result = send(runnable, call, name, params, true);
        if (result.isSuccess()) {
            return VoidResult.success();
        }
        return VoidResult.failure(result.getError());
    }

    /**
     * The whole pipeline runs on the calling thread: checks, connect, call, error mapping and
     * logging all finish before it returns, and only latency tracking leaves for another thread.
     */
    private <T> AsyncResult<T> send(final Runnable runnable, final Call<T> call, final String name, final String params, final boolean allowRetry) {
        // Checked before anything else, so when offline no transport is opened and the failure
        // carries code 702 with a message naming the call.
        if (!internetChecker.isConnected()) {
            return AsyncResult.failure(new GetSocialError(702, "Can not call " + name + " without Internet"));
        }
        // Names in authCalls skip this gate; every other call fails with SDK_NOT_INITIALIZED until
        // the initializer reports ready.
        if (!authCalls.contains(name) && !sdkInitializer.isInitialized()) {
            return AsyncResult.failure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not call " + name + " before SDK is initialized"));
        }
        // Taken before connecting, so connectTime covers opening the transport; callStart is taken
        // separately below.
        final long startTime = System.currentTimeMillis();
        // Computed once from the name; it selects the success logging branch and latency tracking.
        final boolean isAllInOne = "authenticateSdkAllInOne".equals(name);
        final Transport transport;
        try {
            // A new transport per call; a connect IOException returns at once with no retry,
            // because the retry logic sits only in the catch blocks around the call.
            transport = this.connector.connect(name);
        } catch (IOException e) {
            log.info("[HADES] Connect to Hades(%d ms) failed, exception: [ %s ]", System.currentTimeMillis() - startTime, e);
            return AsyncResult.failure(ErrorMapper.toError(e));
        }
        final long connectTime = System.currentTimeMillis() - startTime;
        log.info("[HADES] Connect to Hades(%d ms) succeeded", connectTime);
        // Params of the two auth calls and of addIdentity go through LogFormatter.format; all
        // others are logged as given.
        log.info("[HADES] Call `%s` with params: [ %s ]", name, (authCalls.contains(name) || "addIdentity".equals(name)) ? LogFormatter.format(params) : params);
        final long callStart = System.currentTimeMillis();
        final T response;
        try {
            // Runs inside the try and after both checks, so a failure reading the session is
            // mapped like a call failure, and on a retry it runs again, storing the session
            // current at that time.
            runnable.run();
            response = call.call(transport);
        } catch (ApiException error) {
            final GetSocialError err = ApiErrorMapper.toError(error);
            log.warn("[HADES] Call `%s`(%d ms) failed, response: [ %s ]", name, System.currentTimeMillis() - callStart, error);
            // An SDK_NOT_INITIALIZED code from the backend leads to one reauthentication and one
            // retry with allowRetry false; if the retry fails the same way, its error is returned
            // as it is.
            if (allowRetry && err.getCode() == ErrorCode.SDK_NOT_INITIALIZED) {
                log.warn("[HADES] Session expired, reauthenticate again");
                new Reauthenticator().reauthenticate();
                log.warn("[HADES] Reauthentication succeeded, retry call " + name);
                // The retry re-enters the full pipeline: connectivity and init checks, a new
                // transport, new timings and a fresh run of the runnable.
                return send(runnable, call, name, params, false);
            }
            return AsyncResult.failure(err);
        } catch (Exception exception) {
            log.warn("[HADES] Call `%s`(%d ms) failed, error: [ %s ]", name, System.currentTimeMillis() - callStart, exception.getMessage());
            log.warn(exception);
            final GetSocialError e2 = ErrorMapper.toError(exception);
            // Only code 701 from ErrorMapper is retried, once; every other code returns as a
            // failure.
            if (allowRetry && e2.getCode() == 701) {
                log.info("[HADES] Connection timed out, retry call [%s]", name);
                return send(runnable, call, name, params, false);
            }
            return AsyncResult.failure(e2);
        } finally {
            // A catch block's return expression is evaluated before this block runs, so a retry
            // opens its second transport while the first is still open, and the first is closed
            // only after the retry returns. A failed close is logged and leaves the result as it
            // was.
            if (transport instanceof Closeable) {
                try {
                    ((Closeable) transport).close();
                } catch (IOException e) {
                    log.warn("Can not close the client:");
                    log.info(e);
                }
            }
        }
        // Spans only the runnable and the call, not connecting.
        final long callTime = System.currentTimeMillis() - callStart;
        // For the all-in-one call the response body is not logged here; toAllInOneResult logs its
        // parts when authenticateSdkAllInOne maps the result.
        if (isAllInOne) {
            log.info("[HADES] Call `%s`(%d ms) succeeded", name, callTime);
            // Stays at its initial value when the response is not an AllInOneResponse or has no
            // auth part.
            String token = "";
            if (response instanceof AllInOneResponse && ((AllInOneResponse) response).auth != null) {
                token = ((AllInOneResponse) response).auth.token;
            }
            // A final copy is needed because token is reassigned above and a lambda can only
            // capture effectively final locals.
            final String finalToken = token;
            // Latency goes out on a new thread, so this call returns without waiting for the
            // second connection.
            new Thread(() -> trackLatency(connectTime, callTime, finalToken)).start();
        } else {
            // Answers of the auth calls and any PrivateUserData answer go through
            // LogFormatter.format; others are logged as they are.
            final Object logResponse = (authCalls.contains(name) || response instanceof PrivateUserData) ? LogFormatter.format(response) : response;
            log.info("[HADES] Call `%s`(%d ms) succeeded, response: [ %s ]", name, callTime, logResponse);
        }
        return AsyncResult.success(response);
    }

    /**
     * Connects under the name trackLatency and calls the transport directly, outside send, so no
     * connectivity or init check and no retry apply. Every exception is caught, so a failed report
     * only produces log lines on this background thread.
     */
    private void trackLatency(final long connectTime, final long callTime, final String token) {
        final TrackLatencyRequest request = new TrackLatencyRequest();
        request.method = "authenticateSdkAllInOne";
        request.connectMs = connectTime;
        request.callMs = callTime;
        request.token = token;
        log.warn("[HADES] Track latency: " + LogFormatter.format(request));
        try {
            this.connector.connect("trackLatency").trackLatency(request);
        } catch (Exception e) {
            log.warn("[HADES] Failed to track latency: " + e);
            log.info(e);
        }
    }

    /**
     * Maps in order into a new list sized to the input: a, b gives m(a), m(b). A null input
     * returns null and an empty one an empty list; raw types let it serve any mapper.
     */
    private static List mapList(final Mapper mapper, final List list) {
        if (list == null) {
            return null;
        }
        final ArrayList list2 = new ArrayList<>(list.size());
        for (final Object next : list) {
            list2.add(mapper.map(next));
        }
        return list2;
    }

    /**
     * Lets a void-bodied lambda stand as a Call: the default call runs callVoid and returns null,
     * which sendVoid then drops. Lambdas given to sendVoid implement callVoid, the one abstract
     * method.
     */
    public interface VoidCall extends Call<Void> {
        @Override
        default Void call(final Transport transport) throws ApiException, IOException {
            callVoid(transport);
            return null;
        }

        void callVoid(Transport transport) throws ApiException, IOException;
    }

    /**
     * The single step send runs against the opened transport; ApiException goes through
     * ApiErrorMapper and every other exception through ErrorMapper.
     */
    public interface Call<T> {
        T call(Transport transport) throws ApiException, IOException;
    }

    /*
     * The bodies of the named call objects of internal.api (DispatchCallable, CallDispatcher, the
     * void tasks, the runnables and PagedListMapper), each the backend call of its request.
     */

    public static Object getUser(final UsersByIdRequest request, final Transport client) throws ApiException, IOException {
        // Each helper in this group makes exactly one transport call with the request as given and
        // returns the raw wire answer as Object; nothing here fills the session field, so it goes
        // as the caller left it.
        return client.getUsersById(request);
    }

    public static Object getUsers(final UsersRequest request, final Transport client) throws ApiException, IOException {
        return client.getUsers(request);
    }

    public static Object findUsers(final SearchRequest request, final Transport client) throws ApiException, IOException {
        return client.search(request);
    }

    public static Object getFriends(final FriendsRequest request, final Transport client) throws ApiException, IOException {
        return client.getFriendsV2(request);
    }

    public static Object getFollowers(final FollowersRequest request, final Transport client) throws ApiException, IOException {
        return client.getEntityFollowers(request);
    }

    public static Object getFollowing(final IsFollowingRequest request, final Transport client) throws ApiException, IOException {
        return client.isFollowing(request);
    }

    public static Object getActivities(final ActivitiesRequest request, final Transport client) throws ApiException, IOException {
        return client.getActivitiesV2(request);
    }

    public static Object getActivity(final ActivityRequest request, final Transport client) throws ApiException, IOException {
        return client.getActivityByID(request);
    }

    public static Object postActivity(final CreateActivityRequest request, final Transport client) throws ApiException, IOException {
        return client.createActivity(request);
    }

    public static Object getTopics(final TopicsRequest request, final Transport client) throws ApiException, IOException {
        return client.getTopics(request);
    }

    public static Object getTopic(final TopicRequest request, final Transport client) throws ApiException, IOException {
        return client.getTopic(request);
    }

    public static Object getGroups(final GroupsRequest request, final Transport client) throws ApiException, IOException {
        return client.getGroups(request);
    }

    public static Object getGroup(final GroupRequest request, final Transport client) throws ApiException, IOException {
        return client.getGroup(request);
    }

    public static Object createGroup(final CreateGroupRequest request, final Transport client) throws ApiException, IOException {
        return client.createGroup(request);
    }

    public static Object getGroupMembers(final MembersRequest request, final Transport client) throws ApiException, IOException {
        return client.getMembers(request);
    }

    public static Object getTags(final TagsRequest request, final Transport client) throws ApiException, IOException {
        return client.getHashtags(request);
    }

    public static Object getNotifications(final NotificationsQueryPayload request, final Transport client) throws ApiException, IOException {
        return client.getNotifications(request);
    }

    public static Object countNotifications(final CountNotificationsRequest request, final Transport client) throws ApiException, IOException {
        // Unlike its neighbours it unwraps the answer and returns only totalCount for
        // request.query.
        return client.getNotifications(request.query).totalCount;
    }

    public static Object getReactions(final ReactionsRequest request, final Transport client) throws ApiException, IOException {
        return client.getReactions(request);
    }

    public static Object getPromoCode(final GetPromoCodeRequest request, final Transport client) throws ApiException, IOException {
        return client.getPromoCodeV2(request);
    }

    public static Object createPromoCode(final CreatePromoCodeRequest request, final Transport client) throws ApiException, IOException {
        return client.createPromoCode(request);
    }

    /**
     * Public entry to mapList; mapper::map wraps the given mapper, so null and empty inputs behave
     * as in mapList.
     */
    public static List mapResults(final Mapper mapper, final List list) {
        return mapList(mapper::map, list);
    }

    public static void setNotificationsStatus(final NotificationsStatusRequest request, final Transport client) throws ApiException, IOException {
        // The transport takes the session separately, so it is read from the request and passed
        // alongside it.
        client.setNotificationsStatus(request.session, request);
    }

    public static void updateGroupMembers(final UpdateMembersRequest request, final Transport client) throws ApiException, IOException {
        client.updateMembers(request);
    }

    public static void sendNotification(final SendNotificationPayload request, final Transport client) throws ApiException, IOException {
        client.sendNotification(request);
    }

    public static void reportActivity(final ReportEntityRequest request, final Transport client) throws ApiException, IOException {
        client.reportEntityV2(request);
    }

    public static void updateGroup(final UpdateGroupRequest request, final Transport client) throws ApiException, IOException {
        client.updateGroup(request);
    }

    public static void removeGroupMembers(final RemoveGroupMembersRequest request, final Transport client) throws ApiException, IOException {
        client.removeMembers(request);
    }

    public static void deleteGroup(final RemoveGroupsRequest request, final Transport client) throws ApiException, IOException {
        client.removeGroups(request);
    }

    /**
     * Sends the request as given, with whatever flag it carries.
     */
    public static void addReaction(final ReactionRequest request, final Transport client) throws ApiException, IOException {
        client.createReaction(request);
    }

    /**
     * The backend takes the reaction to remove as a request of its own.
     */
    public static void removeReaction(final ReactionRequest request, final Transport client) throws ApiException, IOException {
        // Copies session, reference and reaction into a new delete request; the source request's
        // flag is not carried over.
        final DeleteReactionRequest delete = new DeleteReactionRequest();
        delete.session = request.session;
        delete.reference = request.reference;
        delete.reaction = request.reaction;
        client.deleteReaction(delete);
    }

    public static void deleteActivities(final RemoveActivitiesRequest request, final Transport client) throws ApiException, IOException {
        client.deleteActivities(request);
    }

    public static void claimPromoCode(final ClaimPromoCodeRequest request, final Transport client) throws ApiException, IOException {
        client.claimPromoCodeV2(request);
    }

    public static void follow(final FollowRequest request, final Transport client) throws ApiException, IOException {
        client.followEntities(request);
    }

    public static void unfollow(final FollowRequest request, final Transport client) throws ApiException, IOException {
        // Copies session and query into a new UnfollowRequest, so a FollowRequest can drive
        // unfollowEntities.
        final UnfollowRequest unfollow = new UnfollowRequest();
        unfollow.session = request.session;
        unfollow.query = request.query;
        client.unfollowEntities(unfollow);
    }

    public static void joinGroup(final MembershipRequest request, final Transport client) throws ApiException, IOException {
        // Join and leave take the same MembershipRequest; only the transport method differs.
        client.joinGroup(request);
    }

    public static void leaveGroup(final MembershipRequest request, final Transport client) throws ApiException, IOException {
        client.leaveGroup(request);
    }

    /*
     * The calls of one client: they run in its session.
     */

    public static Object addFriends(final ApiClient owner, final AddFriendsRequest request, final Transport client) throws ApiException, IOException {
        // Writes the owner's current session onto the caller's request object before the call, so
        // the request keeps that session afterwards.
        request.session = owner.session.getSession();
        return client.addFriends(request);
    }

    public static Object removeFriends(final ApiClient owner, final RemoveFriendsRequest request, final Transport client) throws ApiException, IOException {
        request.session = owner.session.getSession();
        return client.removeFriends(request);
    }

    public static Object getUsersByIds(final ApiClient owner, final UserIdList list, final Transport client) throws ApiException, IOException {
        // Builds its own request from the id list; the ids are not deduplicated, as in the
        // instance version.
        final UsersByIdRequest request = new UsersByIdRequest();
        request.session = owner.session.getSession();
        request.ids = ActivityQueries.toUserIds(list);
        return client.getUsersById(request);
    }

    public static Object setFriends(final ApiClient owner, final List<String> userIds, final Transport client) throws ApiException, IOException {
        // Always the plain setFriends endpoint; there is no provider branch here, unlike the
        // instance method.
        return client.setFriends(owner.session.getSession(), userIds);
    }

    public static Object validateRawPurchases(final ApiClient owner, final IapValidationParams params, final Transport client) throws ApiException, IOException {
        // Same transport call as validateIap, but the raw answer is returned unmapped and
        // unlogged.
        return client.validateIAP(owner.session.getSession(), params.productId, params.purchaseToken, params.checkpoint, params.isSubscription, params.validateOnline);
    }

    /**
     * Sends the events now; their answer is only logged.
     */
    public static void trackEvents(final ApiClient owner, final TrackEventsRequest request) {
        // The VoidResult from trackAnalyticsEvents is dropped, so a failure shows only in send's
        // logs.
        owner.trackAnalyticsEvents(request.properties, request.events);
    }

    /**
     * The backend is where the events are kept: storing them is sending them.
     */
    public static void storeEvents(final ApiClient owner, final TrackEventsRequest request) {
        // Same effect as trackEvents, with the same dropped result.
        trackEvents(owner, request);
    }

    /**
     * Reports the app open; the referral data it answers is only logged.
     */
    public static void fetchReferralData(final ApiClient owner, final AppOpenRequest request) {
        // Goes through the owner's send pipeline, so the connectivity and init checks and the
        // retry apply; the AsyncResult is dropped.
        owner.send(NO_OP, transport -> transport.processAppOpen(owner.session.getSession(), request), "processAppOpen", "request: " + request);
    }

    /**
     * Reports the app open and keeps the referral data it answers where the session start keeps it.
     */
    public static void cacheReferralData(final ApiClient owner, final AppOpenRequest request) {
        // Only a successful answer reaches the store; on failure the stored referral data is left
        // as it was. The store is looked up through the Injector on every call.
        final AsyncResult<ReferralData> answer = owner.send(NO_OP, transport -> transport.processAppOpen(owner.session.getSession(), request), "processAppOpen", "request: " + request);
        if (answer.isSuccess()) {
            Injector.get(ReferralDataStore.class).setReferralData(answer.getValue());
        }
    }

    /**
     * The pages of the two referral user calls: offset based, with the next offset as cursor.
     */
    public static PagingResult toNextPage(final int offset, final PagingQuery query, final List list) {
        // Delegates to the same page builder as the instance referral calls, with the limit read
        // from the query.
        return InviteConverter.toReferralUsersPage(list, offset, query.getLimit());
    }

    public static PagingResult toPreviousPage(final int offset, final PagingQuery query, final List list) {
        // Builds the page exactly as toNextPage does for the same offset, query and list.
        return toNextPage(offset, query, list);
    }

    /*
     * Wire entities are the SDK's own: their conversion hands them on.
     */

    public static Label convert(final Label label) {
        // Each overload returns the very object it receives, so no copy is made and a null stays
        // null.
        return label;
    }

    public static UserVotes convert(final UserVotes votes) {
        return votes;
    }

    public static PollOption convert(final PollOption option) {
        return option;
    }

    public static ChatMessage convert(final ChatMessage message) {
        return message;
    }

    public static Mention convert(final Mention mention) {
        return mention;
    }
}

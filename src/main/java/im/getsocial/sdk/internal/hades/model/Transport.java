/*
 * Declares each backend call as a Java method that returns its answer directly. ConnectionFactory
 * gives the implementation named by the getsocial.transport property, or wraps a named
 * InvocationHandler in a proxy, and keeps one per class name. A call throws ApiException when the
 * backend answers with an error, which ApiErrorMapper turns into a GetSocialError with the same
 * code. It throws IOException when the exchange itself fails; ErrorMapper maps that, giving 701
 * for a socket timeout. Paged calls return PageResponse, whose toResult keeps entries and
 * nextCursor but drops totalCount.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.auth.internal.model.SessionRequest;
import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.ChatMessagesPagingResult;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.Label;
import im.getsocial.sdk.communities.Membership;
import im.getsocial.sdk.communities.SearchResult;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.communities.Tag;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.communities.UserVotes;
import im.getsocial.sdk.iap.internal.model.IapValidationResult;
import im.getsocial.sdk.internal.analytics.model.AnalyticsEvent;
import im.getsocial.sdk.internal.network.payload.NotificationsPagePayload;
import im.getsocial.sdk.internal.network.payload.NotificationsQueryPayload;
import im.getsocial.sdk.internal.network.payload.SendNotificationPayload;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.internal.model.InviteLink;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend's calls, one method per call. Every call but the authentications and trackLatency
 * names the session it runs in.
 */
public interface Transport {
    /**
     * Starts a session from a SessionRequest; it takes no session argument, since this is a call
     * that begins one.
     */
    SessionResponse authenticateSdk(SessionRequest request) throws ApiException, IOException;

    /**
     * Does the work of authenticateSdk and processAppOpen in one round trip: the answer holds the
     * session, the ReferralData of the install and the app's invite channels.
     */
    AllInOneResponse authenticateSdkAllInOne(AllInOneRequest request) throws ApiException, IOException;

    /**
     * Reports connect and call times of another call; there is no session argument, and its
     * request has its own token field.
     */
    void trackLatency(TrackLatencyRequest request) throws ApiException, IOException;

    /**
     * Stores string properties on the named session; nothing is returned.
     */
    void updateSession(String session, SessionUpdate update) throws ApiException, IOException;

    /**
     * The identity calls return the user as PrivateUserData, whose identities map provider id to
     * the user's id there; IdentityData carries the provider's access token.
     */
    PrivateUserData addIdentity(String session, IdentityData identity) throws ApiException, IOException;

    PrivateUserData removeIdentity(String session, IdentityData identity) throws ApiException, IOException;

    /**
     * Finds the user that owns the given identity instead of changing it.
     */
    PrivateUserData getPrivateUserByIdentity(String session, IdentityData identity) throws ApiException, IOException;

    PrivateUserData getPrivateUser(String session, String userId) throws ApiException, IOException;

    /**
     * An update: null fields of the passed user stay as they are and given properties are set; the
     * result is a PrivateUserData.
     */
    PrivateUserData updateUser(String session, PrivateUserData user) throws ApiException, IOException;

    /**
     * Paged calls take PagingParams: at most limit entries after next, where next is the previous
     * page's nextCursor, and a null nextCursor marks the last page.
     */
    PageResponse<User> getUsers(UsersRequest request) throws ApiException, IOException;

    UsersByIdResponse getUsersById(UsersByIdRequest request) throws ApiException, IOException;

    PageResponse<User> getBlockedUsers(BlockedUsersRequest request) throws ApiException, IOException;

    /**
     * blockUsers and unblockUsers take the same BlockUsersRequest; only the method chosen decides
     * the direction.
     */
    void blockUsers(BlockUsersRequest request) throws ApiException, IOException;

    void unblockUsers(BlockUsersRequest request) throws ApiException, IOException;

    PageResponse<User> getFriendsV2(FriendsRequest request) throws ApiException, IOException;

    PageResponse<SuggestedFriend> getSuggestedFriendsV2(SuggestedFriendsRequest request) throws ApiException, IOException;

    /**
     * Answers with the ids, among those asked, that are friends, as a Set.
     */
    Set<String> areFriends(AreFriendsRequest request) throws ApiException, IOException;

    /**
     * addFriends and removeFriends report in CountResponse how many entities the call changed.
     */
    CountResponse addFriends(AddFriendsRequest request) throws ApiException, IOException;

    CountResponse removeFriends(RemoveFriendsRequest request) throws ApiException, IOException;

    /**
     * setFriends and setFriendsByIdentity answer with a plain int, not a CountResponse; the latter
     * names users by their ids at providerId.
     */
    int setFriends(String session, List<String> userIds) throws ApiException, IOException;

    int setFriendsByIdentity(String session, String providerId, List<String> userIds) throws ApiException, IOException;

    /**
     * followEntities and unfollowEntities also answer with a CountResponse.
     */
    CountResponse followEntities(FollowRequest request) throws ApiException, IOException;

    CountResponse unfollowEntities(UnfollowRequest request) throws ApiException, IOException;

    /**
     * Answers with the ids, among those asked, that userId follows.
     */
    Set<String> isFollowing(IsFollowingRequest request) throws ApiException, IOException;

    PageResponse<User> getEntityFollowers(FollowersRequest request) throws ApiException, IOException;

    PageResponse<GetSocialActivity> getActivitiesV2(ActivitiesRequest request) throws ApiException, IOException;

    GetSocialActivity getActivityByID(ActivityRequest request) throws ApiException, IOException;

    /**
     * createActivity and updateActivity return the resulting GetSocialActivity; createActivity's
     * request carries an idempotency key.
     */
    GetSocialActivity createActivity(CreateActivityRequest request) throws ApiException, IOException;

    GetSocialActivity updateActivity(UpdateActivityRequest request) throws ApiException, IOException;

    void deleteActivities(RemoveActivitiesRequest request) throws ApiException, IOException;

    /**
     * Announcements come back as a plain List, not paged.
     */
    List<GetSocialActivity> getAnnouncements(AnnouncementsRequest request) throws ApiException, IOException;

    /**
     * Search answers with a SearchResult rather than a PageResponse.
     */
    SearchResult search(SearchRequest request) throws ApiException, IOException;

    PageResponse<Label> getLabels(LabelsRequest request) throws ApiException, IOException;

    /**
     * getHashtags takes a TagsRequest and pages Tag entries.
     */
    PageResponse<Tag> getHashtags(TagsRequest request) throws ApiException, IOException;

    PageResponse<Topic> getTopics(TopicsRequest request) throws ApiException, IOException;

    /**
     * getTopic returns the Topic wrapped in a TopicResponse.
     */
    TopicResponse getTopic(TopicRequest request) throws ApiException, IOException;

    PageResponse<UserReactions> getReactions(ReactionsRequest request) throws ApiException, IOException;

    /**
     * Reactions, votes and bookmarks target an ActivityReference; a ReactionRequest with flag set
     * replaces the user's other reactions.
     */
    void createReaction(ReactionRequest request) throws ApiException, IOException;

    void deleteReaction(DeleteReactionRequest request) throws ApiException, IOException;

    PageResponse<UserVotes> getVotes(VotesRequest request) throws ApiException, IOException;

    void createVote(VoteRequest request) throws ApiException, IOException;

    /**
     * deleteVote names the votes to remove as a Set.
     */
    void deleteVote(DeleteVoteRequest request) throws ApiException, IOException;

    void createBookmark(CreateBookmarkRequest request) throws ApiException, IOException;

    void deleteBookmark(DeleteBookmarkRequest request) throws ApiException, IOException;

    void reportEntityV2(ReportEntityRequest request) throws ApiException, IOException;

    PageResponse<Group> getGroups(GroupsRequest request) throws ApiException, IOException;

    /**
     * getGroup, createGroup and updateGroup all return a GroupResponse wrapping the Group.
     */
    GroupResponse getGroup(GroupRequest request) throws ApiException, IOException;

    GroupResponse createGroup(CreateGroupRequest request) throws ApiException, IOException;

    GroupResponse updateGroup(UpdateGroupRequest request) throws ApiException, IOException;

    void removeGroups(RemoveGroupsRequest request) throws ApiException, IOException;

    PageResponse<GroupMember> getMembers(MembersRequest request) throws ApiException, IOException;

    /**
     * updateMembers returns GroupMember entries as a List; removeMembers returns nothing.
     */
    List<GroupMember> updateMembers(UpdateMembersRequest request) throws ApiException, IOException;

    void removeMembers(RemoveGroupMembersRequest request) throws ApiException, IOException;

    /**
     * areMembers returns Membership values in a Map with String keys instead of a set of ids.
     */
    Map<String, Membership> areMembers(AreMembersRequest request) throws ApiException, IOException;

    PageResponse<Chat> getChats(ChatsRequest request) throws ApiException, IOException;

    Chat getChat(ChatRequest request) throws ApiException, IOException;

    /**
     * Chat messages page through ChatMessagesPagingResult, not PageResponse.
     */
    ChatMessagesPagingResult getChatMessages(ChatMessagesRequest request) throws ApiException, IOException;

    ChatMessage sendChatMessage(SendChatMessageRequest request) throws ApiException, IOException;

    /**
     * getNotifications and sendNotification take network payload types and no separate session
     * argument.
     */
    NotificationsPagePayload getNotifications(NotificationsQueryPayload request) throws ApiException, IOException;

    void sendNotification(SendNotificationPayload request) throws ApiException, IOException;

    void setNotificationsStatus(String session, NotificationsStatusRequest request) throws ApiException, IOException;

    /**
     * Push calls register a token, switch push on or off for the session and read that switch
     * back.
     */
    void registerPushTarget(String session, PushTargetRequest request) throws ApiException, IOException;

    void setPushNotificationsEnabled(String session, boolean enabled) throws ApiException, IOException;

    boolean isPushNotificationsEnabled(String session) throws ApiException, IOException;

    /**
     * Reports an app start and answers with the ReferralData of the install;
     * authenticateSdkAllInOne can do the same together with starting the session.
     */
    ReferralData processAppOpen(String session, AppOpenRequest request) throws ApiException, IOException;

    /**
     * Returns an InviteLink for the request's channel and params.
     */
    InviteLink createInviteUrl(String session, CreateInviteUrlRequest request) throws ApiException, IOException;

    void setReferrer(String session, String referrerId, String event, Map<String, String> customData) throws ApiException, IOException;

    /**
     * Referral lists page by offset and limit, not by cursor: offset 20 with limit 10 asks for
     * entries 21 to 30 for the event.
     */
    List<ReferralUser> getReferrerUsers(String session, String event, int offset, int limit) throws ApiException, IOException;

    List<ReferralUser> getReferredUsersV2(String session, String event, int offset, int limit) throws ApiException, IOException;

    /**
     * The promo code calls all return a PromoCodeResponse wrapping a PromoCode.
     */
    PromoCodeResponse getPromoCodeV2(GetPromoCodeRequest request) throws ApiException, IOException;

    PromoCodeResponse claimPromoCodeV2(ClaimPromoCodeRequest request) throws ApiException, IOException;

    PromoCodeResponse createPromoCode(CreatePromoCodeRequest request) throws ApiException, IOException;

    /**
     * Sends events together with the session's super properties as a SessionUpdate.
     */
    void trackAnalyticsEvents(String session, SessionUpdate superProperties, List<AnalyticsEvent> events) throws ApiException, IOException;

    /**
     * Validates a purchase of productId by its purchase token; isSubscription and validateOnline
     * are passed as plain flags.
     */
    IapValidationResult validateIAP(String session, String productId, String purchaseToken, String checkpoint, boolean isSubscription, boolean validateOnline) throws ApiException, IOException;

    /**
     * joinGroup and leaveGroup share MembershipRequest; only the method chosen decides the
     * direction.
     */
    void joinGroup(MembershipRequest request) throws ApiException, IOException;

    void leaveGroup(MembershipRequest request) throws ApiException, IOException;

    /**
     * The media travels whole in one byte array with its MIME type, so it all sits in memory for
     * the call; the answer is a String.
     */
    String uploadMedia(String session, byte[] content, String mimeType) throws ApiException, IOException;
}

/*
 * Translates string-encoded calls from a host layer into calls on the GetSocial SDK, and turns the
 * results back into JSON strings. callAsync switches on a "Class.method" name and parses the body
 * with parse, parsePagingQuery, toSimplePagingQuery or parseParams. It then invokes the SDK and
 * routes success through respondWithJson and failure through respondWithError. callSync does the
 * same for calls that return at once, and registerListener connects SDK listeners to a string
 * callback. The static initializer registers custom Getson converters for bitmaps, attachments,
 * enums, dates, badges and notification content, and Java runs it before any static method here
 * executes. The nested request classes are @Key-mapped holders for calls that take several
 * arguments.
 */
package im.getsocial.sdk.json;

import android.graphics.Bitmap;
import android.util.Base64;

import im.getsocial.sdk.Analytics;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.Communities;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.Invites;
import im.getsocial.sdk.Notifications;
import im.getsocial.sdk.PromoCodes;
import im.getsocial.sdk.UnityEvents;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.ActivityQueries;
import im.getsocial.sdk.communities.AddGroupMembersQuery;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupsQuery;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.LabelsQuery;
import im.getsocial.sdk.communities.MemberStatus;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.communities.RemoveGroupsQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.Role;
import im.getsocial.sdk.communities.SearchQuery;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.core.errors.ErrorMapper;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.utils.BitmapUtils;
import im.getsocial.sdk.internal.media.model.AttachmentData;
import im.getsocial.sdk.internal.media.model.MediaType;
import im.getsocial.sdk.internal.unity.BitmapFactory;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.json.serializer.Getson;
import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.media.MediaAttachments;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContentFactory;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.remote.api.model.UserUpdateData;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members. The converters in the static block are handed to Getson through its
 * static register methods, so they are not bound to any instance of this class.
 */
public class GetSocialJson {
    /**
     * Shared by the whole class: callAsync logs failed method names and the exception, callSync
     * and registerListener log unknown method names, respondWithJson logs each response at debug
     * level, and the attachment and image helpers log conversion failures.
     */
    private final static Logger log = LoggerFactory.getLogger("JSON");

    static {
        Getson.registerCustomSerializer(Bitmap.class, GetSocialJson::encodeBitmap);
        Getson.registerCustomSerializer(MediaAttachment.class, GetSocialJson::toAttachmentJson);
        Getson.registerCustomDeserializer(CommunitiesAction.class, GetSocialJson::toCommunitiesAction);
        Getson.registerCustomDeserializer(MemberStatus.class, GetSocialJson::toMemberStatus);
        Getson.registerCustomDeserializer(Role.class, GetSocialJson::toRole);
        Getson.registerCustomDeserializer(CommunitiesEntityType.class, GetSocialJson::toEntityType);
        // Role and CommunitiesEntityType are written as their getValue result. toRole and
        // toEntityType read them back only from numbers, so these enums travel as their numeric
        // value in both directions.
        Getson.registerCustomSerializer(Role.class, Role::getValue);
        Getson.registerCustomSerializer(CommunitiesEntityType.class, CommunitiesEntityType::getValue);
        Getson.registerCustomDeserializer(UserUpdate.class, GetSocialJson::toUserUpdate);
        Getson.registerCustomDeserializer(AttachmentData.class, GetSocialJson::toAttachmentData);
        Getson.registerCustomDeserializer(MediaAttachment.class, GetSocialJson::toMediaAttachment);
        Getson.registerCustomDeserializer(NotificationContent.class, GetSocialJson::toNotificationContent);
        // LocalizableText is written as the single string from getLocalisedString. No matching
        // deserializer is registered here.
        Getson.registerCustomSerializer(LocalizableText.class, GetSocialJson::toText);
        // Dates are only deserialized here; toDate reads them as seconds.
        Getson.registerCustomDeserializer(Date.class, GetSocialJson::toDate);
        Getson.registerCustomDeserializer(NotificationContent.Badge.class, GetSocialJson::toBadge);
    }

    /**
     * Reads a time in seconds and converts it to the milliseconds Date expects: a value of 90
     * becomes a Date 90000 ms after the epoch. A non-numeric input gives null, and that includes a
     * JSON string holding digits.
     */
    private static Date toDate(Object value) {
        if (!(value instanceof Number)) {
            return null;
        }
        Number timestamp = (Number) value;
        // Zero is treated as absent rather than as the epoch. So 0, a missing value and a
        // non-numeric value all yield null.
        if (timestamp.longValue() == 0) {
            return null;
        }
        // Timestamp is in seconds
        return new Date(timestamp.longValue() * 1000);
    }

    /**
     * Deserializes the raw value into NotificationContentData with Getson and hands it to
     * NotificationContentFactory.create. The cast means the field must hold a JSON object.
     */
    private static NotificationContent toNotificationContent(Object value) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        NotificationContentData data = Getson.fromJson((JSONObject) value, NotificationContentData.class);
        return NotificationContentFactory.create(data);
    }

    /**
     * Both callbacks receive strings. Results reach callback as JSON text from respondWithJson,
     * and errors reach errorCallback as a serialized GetSocialError. Any exception thrown while
     * parsing the body or starting the call is caught below and reported through errorCallback,
     * including the default case's RuntimeException. The SDK reports later failures through the
     * same failureCallback.
     */
    public static void callAsync(final String method, final String body, final Callback<String> callback, final Callback<String> errorCallback) {
        // Adapts the SDK's failure interface to the host's error callback. Errors are delivered
        // through errorCallback.onSuccess as JSON text, not as a Java exception.
        final FailureCallback failureCallback = error -> respondWithError(errorCallback, error);

        try {
            // Serializes any result to JSON before passing it on
            final Callback jsonCallback = result -> respondWithJson(callback, result);

            // Read once, before dispatch. Each CurrentUser case below acts only when this is
            // non-null; with no current user that case calls nothing, and neither callback fires
            // for that request.
            CurrentUser currentUser = GetSocial.getCurrentUser();
            switch (method) {
                // respondNull, respondEmpty and respondNullResult differ only in what they hand to
                // jsonCallback: null for respondNull and respondNullResult, an empty string for
                // respondEmpty. Either value is then serialized by respondWithJson like any other
                // result.
                case "GetSocial.initWithIdentity":
                    GetSocial.init(
                            parse(body, Identity.class),
                            () -> respondNull(jsonCallback),
                            failureCallback
                    );
                    break;
                case "CurrentUser.addIdentity":
                    if (currentUser != null) {
                        // Has three outcomes. Success sends null, the conflict path sends the
                        // ConflictUser object itself to jsonCallback, and errors go to
                        // failureCallback. jsonCallback serializes the ConflictUser like any other
                        // result.
                        currentUser.addIdentity(
                                parse(body, Identity.class),
                                () -> respondNull(jsonCallback),
                                conflictUser -> respondWithConflictUser(jsonCallback, conflictUser),
                                failureCallback
                        );
                    }
                    break;
                // The body is passed as a raw string and is not parsed as JSON.
                case "CurrentUser.removeIdentity":
                    if (currentUser != null) {
                        currentUser.removeIdentity(
                                body,
                                () -> respondNull(jsonCallback),
                                failureCallback
                        );
                    }
                    break;
                case "CurrentUser.updateDetails":
                    if (currentUser != null) {
                        // The UserUpdate is built by the toUserUpdate deserializer registered
                        // above, by way of UserUpdateData. A body of "null" passes null to
                        // updateDetails.
                        currentUser.updateDetails(
                                parse(body, UserUpdate.class),
                                () -> respondEmpty(jsonCallback),
                                failureCallback
                        );
                    }
                    break;
                case "CurrentUser.refresh":
                    if (currentUser != null) {
                        currentUser.refresh(() -> respondNull(jsonCallback), failureCallback);
                    }
                    break;
                case "GetSocial.switchUser":
                    // Answers with an empty string, whereas resetUser below answers with null.
                    GetSocial.switchUser(
                            parse(body, Identity.class),
                            () -> respondEmpty(jsonCallback),
                            failureCallback
                    );
                    break;
                case "GetSocial.resetUser":
                    GetSocial.resetUser(
                            () -> respondNull(jsonCallback),
                            failureCallback
                    );
                    break;
                case "GetSocial.resetUserWithoutInit":
                    // Maps to GetSocial.reset, a different SDK method from the resetUser case
                    // above, and answers with an empty string.
                    GetSocial.reset(
                            () -> respondEmpty(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.search":
                    // Paging bodies have the form {"query":{...},"limit":n,"next":"cursor"}.
                    // parsePagingQuery requires the query object and supplies defaults for the
                    // other two keys.
                    Communities.search(
                            parsePagingQuery(body, SearchQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getActivities":
                    Communities.getActivities(
                            parsePagingQuery(body, ActivitiesQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getAnnouncements":
                    Communities.getAnnouncements(
                            parse(body, AnnouncementsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getActivity":
                    // The body is the raw id string, used without JSON parsing. getTopic and
                    // getGroup below do the same.
                    Communities.getActivity(
                            body,
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.postActivity":
                    // A body of "null" makes parse return null, so reading its fields throws. The
                    // catch block at the end turns that exception into a failure.
                    PostActivityRequest postActivityRequest = parse(body, PostActivityRequest.class);
                    Communities.postActivity(
                            postActivityRequest.content,
                            postActivityRequest.target,
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.updateActivity":
                    // Here target is a plain String field, unlike the PostActivityTarget used when
                    // posting, and updateActivity receives the target before the content.
                    UpdateActivityRequest updateActivityRequest = parse(body, UpdateActivityRequest.class);
                    Communities.updateActivity(
                            updateActivityRequest.target,
                            updateActivityRequest.content,
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.removeActivities":
                    Communities.removeActivities(
                            parse(body, RemoveActivitiesQuery.class),
                            () -> respondNull(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.getReactions":
                    Communities.getReactions(
                            parsePagingQuery(body, ReactionsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.addReaction":
                    // ReactionRequest carries a reaction and an activityId. addReaction and
                    // removeReaction answer with an empty string, while setReaction answers with
                    // null.
                    ReactionRequest addReactionRequest = parse(body, ReactionRequest.class);
                    Communities.addReaction(
                            addReactionRequest.reaction,
                            addReactionRequest.activityId,
                            () -> respondEmpty(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.setReaction":
                    ReactionRequest setReactionRequest = parse(body, ReactionRequest.class);
                    Communities.setReaction(
                            setReactionRequest.reaction,
                            setReactionRequest.activityId,
                            () -> respondNull(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.removeReaction":
                    ReactionRequest removeReactionRequest = parse(body, ReactionRequest.class);
                    Communities.removeReaction(
                            removeReactionRequest.reaction,
                            removeReactionRequest.activityId,
                            () -> respondEmpty(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.bookmark":
                    // Bookmark requests reuse ReactionRequest but read only activityId, so any
                    // reaction field in the body is ignored.
                    ReactionRequest bookmarkRequest = parse(body, ReactionRequest.class);
                    Communities.bookmark(
                            bookmarkRequest.activityId,
                            () -> respondNull(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.removeBookmark":
                    ReactionRequest removeBookmarkRequest = parse(body, ReactionRequest.class);
                    Communities.removeBookmark(
                            removeBookmarkRequest.activityId,
                            () -> respondEmpty(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.getVotes":
                    Communities.getVotes(
                            parsePagingQuery(body, VotesQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.addVotes":
                    // pollOptionIds is deserialized into a Set, so duplicate ids in the JSON array
                    // collapse to one entry before they reach the SDK.
                    VoteRequest addVotesRequest = parse(body, VoteRequest.class);
                    Communities.addVotes(
                            addVotesRequest.pollOptionIds,
                            addVotesRequest.activityId,
                            () -> respondNull(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.setVotes":
                    VoteRequest setVotesRequest = parse(body, VoteRequest.class);
                    Communities.setVotes(
                            setVotesRequest.pollOptionIds,
                            setVotesRequest.activityId,
                            () -> respondEmpty(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.removeVotes":
                    VoteRequest removeVotesRequest = parse(body, VoteRequest.class);
                    Communities.removeVotes(
                            removeVotesRequest.pollOptionIds,
                            removeVotesRequest.activityId,
                            () -> respondNull(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.getTags":
                    Communities.getTags(
                            parsePagingQuery(body, TagsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getTagsCount":
                    // Count calls parse the whole body as the query itself, not as the paging
                    // wrapper, so the body has no "query" key.
                    Communities.getTagsCount(
                            parse(body, TagsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getLabels":
                    Communities.getLabels(
                            parsePagingQuery(body, LabelsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getLabelsCount":
                    Communities.getLabelsCount(
                            parse(body, LabelsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.reportActivity":
                    // reason is deserialized to ReportingReason by Getson's default handling,
                    // because this class registers no converter for it. explanation is passed
                    // through as a string.
                    ReportActivityRequest reportActivityRequest = parse(body, ReportActivityRequest.class);
                    Communities.reportActivity(
                            reportActivityRequest.activityId,
                            reportActivityRequest.reason,
                            reportActivityRequest.explanation,
                            () -> respondNull(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.addFriends":
                    Communities.addFriends(
                            parse(body, UserIdList.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.removeFriends":
                    Communities.removeFriends(
                            parse(body, UserIdList.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getFriends":
                    Communities.getFriends(
                            parsePagingQuery(body, FriendsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getFriendsCount":
                    Communities.getFriendsCount(
                            parse(body, FriendsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getSuggestedFriends":
                    // toSimplePagingQuery reads only limit and next. No query object is parsed for
                    // suggested friends, chats or blocked users.
                    Communities.getSuggestedFriends(
                            toSimplePagingQuery(body),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.areFriends":
                    Communities.areFriends(
                            parse(body, UserIdList.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.setFriends":
                    Communities.setFriends(
                            parse(body, UserIdList.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.isFriend":
                    Communities.isFriend(
                            parse(body, UserId.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;

                case "Communities.isFollowing":
                    // The body holds the user to check under "userId" and the follow targets under
                    // "query".
                    IsFollowingRequest isFollowingRequest = parse(body, IsFollowingRequest.class);
                    Communities.isFollowing(
                            isFollowingRequest.userId,
                            isFollowingRequest.query,
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getUsers":
                    Communities.getUsers(
                            parsePagingQuery(body, UsersQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getUsersByIds":
                    // Calls the same SDK method name as getUsers above, but this overload takes a
                    // list of ids instead of a paging query.
                    Communities.getUsers(
                            parse(body, UserIdList.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getUserById":
                    Communities.getUser(
                            parse(body, UserId.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getUsersCount":
                    Communities.getUsersCount(
                            parse(body, UsersQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getTopics":
                    Communities.getTopics(
                            parsePagingQuery(body, TopicsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getTopic":
                    Communities.getTopic(
                            body,
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getTopicsCount":
                    Communities.getTopicsCount(
                            parse(body, TopicsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.follow":
                    Communities.follow(
                            parse(body, FollowQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.unfollow":
                    Communities.unfollow(
                            parse(body, FollowQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getFollowers":
                    Communities.getFollowers(
                            parsePagingQuery(body, FollowersQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getFollowersCount":
                    Communities.getFollowersCount(
                            parse(body, FollowersQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.createGroup":
                    Communities.createGroup(
                            parse(body, GroupContent.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.updateGroup":
                    UpdateGroupRequest updateGroupRequest = parse(body, UpdateGroupRequest.class);
                    Communities.updateGroup(
                            updateGroupRequest.groupId,
                            updateGroupRequest.content,
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.removeGroups":
                    // The body here is a bare JSON array of group ids, for example ["g1","g2"].
                    // The ids are copied in order, and an empty array gives an empty list.
                    JSONArray jsonArray = new JSONArray(body);
                    ArrayList<String> groupIds = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        groupIds.add(jsonArray.getString(i));
                    }

                    // Wraps the ids with RemoveGroupsQuery.groups and answers null on success.
                    Communities.removeGroups(
                            RemoveGroupsQuery.groups(groupIds),
                            () -> respondNullResult(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.getGroups":
                    Communities.getGroups(
                            parsePagingQuery(body, GroupsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getGroupsCount":
                    Communities.getGroupsCount(
                            parse(body, GroupsQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getGroup":
                    Communities.getGroup(
                            body,
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getGroupMembers":
                    Communities.getGroupMembers(
                            parsePagingQuery(body, MembersQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.updateGroupMembers":
                    Communities.updateGroupMembers(
                            parse(body, UpdateGroupMembersQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.addGroupMembers":
                    Communities.addGroupMembers(
                            parse(body, AddGroupMembersQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.removeGroupMembers":
                    Communities.removeGroupMembers(
                            parse(body, RemoveGroupMembersQuery.class),
                            () -> respondEmpty(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.areGroupMembers":
                    GroupMembersRequest groupMembersRequest = parse(body, GroupMembersRequest.class);
                    Communities.areGroupMembers(
                            groupMembersRequest.groupId,
                            groupMembersRequest.userIdList,
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.sendChatMessage":
                    ChatMessageRequest chatMessageRequest = parse(body, ChatMessageRequest.class);
                    Communities.sendChatMessage(
                            chatMessageRequest.content,
                            chatMessageRequest.target,
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getChatMessages":
                    // Unlike the other paged lists, the body maps directly onto
                    // ChatMessagesPagingQuery through parse. The query/limit/next wrapper is not
                    // handled here.
                    Communities.getChatMessages(
                            parse(body, ChatMessagesPagingQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getChats":
                    Communities.getChats(
                            toSimplePagingQuery(body),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.getChat":
                    Communities.getChat(
                            parse(body, ChatId.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Communities.blockUsers":
                    Communities.blockUsers(
                            parse(body, UserIdList.class),
                            () -> respondNullResult(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.unblockUsers":
                    Communities.unblockUsers(
                            parse(body, UserIdList.class),
                            () -> respondEmpty(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Communities.getBlockedUsers":
                    Communities.getBlockedUsers(
                            toSimplePagingQuery(body),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Invites.getAvailableChannels":
                    // Takes no input; the body is ignored.
                    Invites.getAvailableChannels(
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Invites.send":
                    SendInviteRequest sendInviteRequest = parse(body, SendInviteRequest.class);
                    // content is null when the body or its content field is null. Image decoding
                    // is then skipped, and the SDK receives the null content.
                    if (sendInviteRequest.content != null) {
                        // Must run before Invites.send so that a base64 "$image" link parameter
                        // reaches the SDK as a Bitmap. decodeImageParam replaces the entry in the
                        // map it is given.
                        decodeImageParam(sendInviteRequest.content.getLinkParams());
                    }
                    // Cancelling sends the string "cancel" through jsonCallback. The host
                    // therefore sees it serialized like a result, not on the error path.
                    Invites.send(
                            sendInviteRequest.content,
                            sendInviteRequest.channelId,
                            () -> respondNullResult(jsonCallback),
                            () -> respondCancel(jsonCallback),
                            failureCallback
                    );
                    break;
                case "Invites.create":
                    InviteContent inviteContent = parse(body, InviteContent.class);
                    // Converts a base64 "$image" link parameter to a Bitmap before the content is
                    // handed to Invites.create.
                    decodeImageParam(inviteContent.getLinkParams());
                    Invites.create(
                            inviteContent,
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Invites.createLink":
                    // parseParams turns the body into a map of link parameters. When the body has
                    // "$image64", it also adds a decoded Bitmap under "$image".
                    Invites.createLink(
                            parseParams(body),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Invites.getReferredUsers":
                    Invites.getReferredUsers(
                            parsePagingQuery(body, ReferralUsersQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Invites.getReferrerUsers":
                    Invites.getReferrerUsers(
                            parsePagingQuery(body, ReferralUsersQuery.class),
                            jsonCallback,
                            failureCallback
                    );
                    break;
                case "Invites.setReferrer":
                    // customData is deserialized as a map from string to string. userId, eventName
                    // and customData go to setReferrer in that order.
                    SetReferrerRequest referrerRequest = parse(body, SetReferrerRequest.class);
                    Invites.setReferrer(referrerRequest.userId,
                            referrerRequest.eventName,
                            referrerRequest.customData,
                            () -> respondNullResult(jsonCallback),
                            failureCallback
                    );
                    break;
                case "PromoCodes.create":
                    PromoCodeContent promoCodeContent = parse(body, PromoCodeContent.class);
                    PromoCodes.create(promoCodeContent, jsonCallback, failureCallback);
                    break;
                case "PromoCodes.get":
                    // PromoCodes.get and claim below take the raw body string as their argument,
                    // without JSON parsing.
                    PromoCodes.get(body, jsonCallback, failureCallback);
                    break;
                case "PromoCodes.claim":
                    PromoCodes.claim(body, jsonCallback, failureCallback);
                    break;
                case "Notifications.get":
                    Notifications.get(parsePagingQuery(body, NotificationsQuery.class), jsonCallback, failureCallback);
                    break;
                case "Notifications.count":
                    Notifications.getCount(parse(body, NotificationsQuery.class), jsonCallback, failureCallback);
                    break;
                case "Notifications.setStatus":
                    SetNotificationStatusRequest setNotificationStatusRequest = parse(body, SetNotificationStatusRequest.class);
                    // status is passed as a plain string and notificationIds as a list; success
                    // answers with an empty string.
                    Notifications.setStatus(setNotificationStatusRequest.status, setNotificationStatusRequest.notificationIds, () -> respondEmpty(jsonCallback), failureCallback);
                    break;
                case "Notifications.setEnabled":
                    // parseBoolean yields true only for "true", in any letter case. "1", "yes",
                    // "null" and an empty body all pass false.
                    Notifications.setPushNotificationsEnabled(Boolean.parseBoolean(body), () -> respondNullResult(jsonCallback), failureCallback);
                    break;
                case "Notifications.areEnabled":
                    Notifications.arePushNotificationsEnabled(jsonCallback, failureCallback);
                    break;
                case "Notifications.send":
                    SendNotificationRequest sendNotificationRequest = parse(body, SendNotificationRequest.class);
                    // The notification content is built by toNotificationContent and its badge by
                    // toBadge, both registered in the static block.
                    Notifications.send(sendNotificationRequest.content, sendNotificationRequest.target, () -> respondNullResult(jsonCallback), failureCallback);
                    break;
                default:
                    // Thrown inside the try block. An unknown method name is therefore logged and
                    // reported through errorCallback like any other failure, rather than escaping
                    // to the caller.
                    throw new RuntimeException("Unsupported method: " + method + ", body: " + body);
            }
        } catch (Exception e) {
            log.info("Call failed: " + method);
            log.error(e);
            // ErrorMapper turns the exception into a GetSocialError, which respondWithError
            // serializes for the host.
            failureCallback.onFailure(ErrorMapper.toError(e));
        }
    }

    /**
     * Runs the call at once and returns its result as JSON text from Getson.toJson, or null when
     * Getson gives no value. Unlike callAsync, exceptions thrown while parsing or calling
     * propagate to the caller, and an unknown method is only logged.
     */
    public static String callSync(String method, String body) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        // Stays null for calls that return nothing, such as handleAction, init, registerDevice or
        // an unknown method. Those calls return whatever Getson makes of null.
        Object res = null;
        switch (method) {
            case "GetSocial.setLanguage":
                res = GetSocial.setLanguage(body);
                break;
            case "GetSocial.getLanguage":
                res = GetSocial.getLanguage();
                break;
            case "GetSocial.handleAction":
                GetSocial.handle(parse(body, Action.class));
                break;
            case "GetSocial.isInitialized":
                res = GetSocial.isInitialized();
                break;
            case "GetSocial.getCurrentUser":
                res = GetSocial.getCurrentUser();
                break;
            case "CurrentUser.isBanned":
                // With no current user, isBanned reports false and getBanInfo below reports null,
                // rather than failing.
                res = GetSocial.getCurrentUser() != null ? GetSocial.getCurrentUser().isBanned() : false;
                break;
            case "CurrentUser.getBanInfo":
                res = GetSocial.getCurrentUser() != null ? GetSocial.getCurrentUser().getBanInfo() : null;
                break;
            case "GetSocial.removeOnCurrentUserChangedListener":
                GetSocial.removeOnUserChangedListener(body);
                break;
            case "GetSocial.init":
                // The body is passed raw and is not parsed as JSON.
                GetSocial.init(body);
                break;
            case "GetSocial.handleOnStartUnityEvent":
                UnityEvents.handleOnStart();
                break;
            case "GetSocial.getDeviceId":
                res = GetSocial.Device.getIdentifier();
                break;
            case "GetSocial.isTestDevice":
                res = GetSocial.Device.isTestDevice();
                break;
            case "Analytics.trackCustomEvent":
                // Uses Getson.fromJson directly rather than parse. A body of "null" therefore goes
                // to the JSONObject constructor and throws JSONException, instead of producing a
                // null request.
                TrackEventRequest trackEventRequest = Getson.fromJson(new JSONObject(body), TrackEventRequest.class);
                res = Analytics.trackCustomEvent(trackEventRequest.eventName, trackEventRequest.eventData);
                break;
            case "Analytics.trackPurchase":
                res = Analytics.trackPurchaseEvent(Getson.fromJson(new JSONObject(body), PurchaseData.class));
                break;
            case "Notifications.registerDevice":
                Notifications.registerDevice();
                break;
            case "Invites.registerPlugin":
                // Answers false without calling into the SDK.
                res = false;
                break;
            default:
                // Unknown names do not throw here; the call falls through and serializes a null
                // result.
                log.info("Unknown method " + method + " {" + body + "}");
                break;
        }
        Object json = Getson.toJson(res);
        // Getson may return null for a null result, and in that case the caller receives null
        // rather than text.
        return json == null ? null : json.toString();
    }

    /**
     * Maps a number through Role.findByValue. Any other JSON value, such as a name string, gives
     * null.
     */
    private static Role toRole(Object value) {
        if (value instanceof Number) {
            return Role.findByValue(((Number) value).intValue());
        }

        return null;
    }

    /**
     * Deserializes the JSONObject into UserUpdateData and builds the UserUpdate from it through
     * ActivityQueries.create. The value must be a JSON object for the cast to succeed.
     */
    private static UserUpdate toUserUpdate(Object value) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        return ActivityQueries.create(Getson.fromJson((JSONObject) value, UserUpdateData.class));
    }

    /**
     * Serializes a bitmap as base64 of the bytes from BitmapUtils.toBytes, using flag 0, which is
     * Base64.DEFAULT. A null bitmap stays null.
     */
    private static Object encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        return Base64.encodeToString(BitmapUtils.toBytes(bitmap), 0);
    }

    /**
     * Performs the same numeric lookup as toRole, for CommunitiesEntityType.
     */
    private static CommunitiesEntityType toEntityType(Object value) {
        if (value instanceof Number) {
            return CommunitiesEntityType.findByValue(((Number) value).intValue());
        }

        return null;
    }

    /**
     * Works in two steps. Getson builds AttachmentData, which passes through the toAttachmentData
     * deserializer, and MediaAttachments.create wraps it. When none of the source keys is set,
     * AttachmentData is null and so is the result.
     */
    private static MediaAttachment toMediaAttachment(Object value) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        AttachmentData attachmentData = Getson.fromJson((JSONObject) value, AttachmentData.class);
        if (attachmentData == null) {
            return null;
        }

        return MediaAttachments.create(attachmentData);
    }

    /**
     * Accepts either encoding: a number goes through findByValue and a string through findByName.
     * Any other value gives null.
     */
    private static CommunitiesAction toCommunitiesAction(Object value) {
        if (value instanceof Number) {
            return CommunitiesAction.findByValue(((Number) value).intValue());
        } else if (value instanceof String) {
            return CommunitiesAction.findByName((String) value);
        }

        return null;
    }

    /**
     * Converts a JSON object string into type through Getson. A Java null and the literal text
     * "null" both give null, so callers receive null for them. A body that is not a JSON object
     * throws JSONException.
     */
    public static <T> T parse(String json, Class<T> type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        if (json == null || json.equals("null")) {
            return null;
        }

        return Getson.fromJson(new JSONObject(json), type);
    }

    /**
     * Subscribes the host callback to one SDK event. Only the current-user case returns an
     * identifier, taken from GetSocial.addOnCurrentUserChangedListener; every other case returns
     * null. Event payloads are serialized by the respondWith helpers, except for the two cases
     * noted below.
     */
    public static String registerListener(String method, final Callback<String> callback) {
        switch (method) {
            case "GetSocial.addOnInitializedListener":
                // The callback receives null directly, not through respondWithJson.
                GetSocial.addOnInitializeListener(() -> respondNullOnly(callback));
                return null;
            case "GetSocial.addOnCurrentUserChangedListener":
                return GetSocial.addOnCurrentUserChangedListener(currentUser -> respondWithCurrentUser(callback, currentUser));
            case "Invites.setOnReferralDataReceivedListener":
                Invites.setReferralDataListener(referralData -> respondWithReferralData(callback, referralData));
                return null;
            case "Notifications.setOnTokenReceivedListener":
                // The push token string is forwarded unchanged, without JSON encoding.
                Notifications.setOnTokenReceivedListener(callback::onSuccess);
                return null;
            case "Notifications.setOnNotificationReceivedListener":
                Notifications.setOnNotificationReceivedListener(notification -> respondWithNotification(callback, notification));
                return null;
            case "Notifications.setOnNotificationClickedListener":
                // Click events combine the notification and its context into a NotificationEvent,
                // so the host receives both in one JSON object.
                Notifications.setOnNotificationClickedListener((notification, notificationContext) -> respondWithNotificationEvent(callback, notification, notificationContext));
                return null;
            default:
                log.info("Unknown method " + method);
                return null;
        }
    }

    /**
     * Picks the first present, non-null source in the order image, video, imageUrl, videoUrl.
     * image and video hold base64 bytes decoded with flag 0, while the URL keys are passed as
     * strings. For example, {"imageUrl":"a","video":"b"} yields a video built from the decoded
     * "b", because video is checked before imageUrl. If none of the four keys is present, the
     * result is null.
     */
    private static AttachmentData toAttachmentData(Object value) throws JSONException {
        if (value == null) {
            return null;
        }

        JSONObject jsonObject = (JSONObject) value;
        if (!jsonObject.isNull("image")) {
            return AttachmentData.fromImage(Base64.decode(jsonObject.getString("image"), 0));
        } else if (!jsonObject.isNull("video")) {
            return AttachmentData.fromVideo(Base64.decode(jsonObject.getString("video"), 0));
        } else if (!jsonObject.isNull("imageUrl")) {
            return AttachmentData.fromImageUrl(jsonObject.getString("imageUrl"));
        } else if (!jsonObject.isNull("videoUrl")) {
            return AttachmentData.fromVideoUrl(jsonObject.getString("videoUrl"));
        }

        return null;
    }

    /**
     * Serializes with Getson and returns the resulting text; respondWithNotificationEvent uses it
     * for click events.
     */
    public static String toJson(Object object) {
        return Getson.toJson(object).toString();
    }

    /**
     * Produces JSON text with object keys sorted at every nesting level, so equal objects give
     * equal strings whatever order Getson used. For example, an object that serializes to
     * {"b":1,"a":"x"} yields {"a":"x","b":1}. The object must serialize to a JSONObject, or the
     * cast fails.
     */
    public static String toSortedJson(Object object) {
        StringBuilder sb = new StringBuilder();
        JSONObject jobj = (JSONObject) Getson.toJson(object);
        appendObject(jobj, sb);
        return sb.toString();
    }

    private static MemberStatus toMemberStatus(Object value) {
        if (value instanceof Number) {
            return MemberStatus.findByValue(((Number) value).intValue());
        }

        return null;
    }

    /**
     * Delivers the literal string "cancel". Given jsonCallback, as in Invites.send, the string is
     * serialized by respondWithJson before it reaches the host.
     */
    private static void respondCancel(Callback callback) {
        callback.onSuccess("cancel");
    }

    /**
     * Writes the attachment's URLs into a new object. The JSON put call drops a key whose value is
     * null, so a missing URL leaves its key out rather than writing null.
     */
    private static Object toAttachmentJson(MediaAttachment mediaAttachment) {
        if (mediaAttachment == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imageUrl", mediaAttachment.getImageUrl());
            jsonObject.put("videoUrl", mediaAttachment.getVideoUrl());
            // The "video" and "image" keys hold what MediaAttachments.getUrl returns for each
            // media type. They are written after the two getter-based URL keys.
            jsonObject.put("video", MediaAttachments.getUrl(mediaAttachment, MediaType.VIDEO));
            jsonObject.put("image", MediaAttachments.getUrl(mediaAttachment, MediaType.IMAGE));
        } catch (JSONException e) {
            log.error(e);
        }

        return jsonObject;
    }

    /**
     * respondNull, respondNullOnly and respondNullResult all send null and have identical bodies.
     * Their callers differ only in which name they use.
     */
    private static void respondNull(Callback callback) {
        callback.onSuccess(null);
    }

    /**
     * Sends an empty string instead of null. Through jsonCallback it is serialized like any other
     * result.
     */
    private static void respondEmpty(Callback callback) {
        callback.onSuccess("");
    }

    /**
     * Builds a paging query without a filter object. A missing limit becomes 0 through optInt, and
     * next defaults to an empty string. For example, {"limit":20,"next":"null"} gives limit 20
     * with an empty cursor, the same as leaving next out.
     */
    private static SimplePagingQuery toSimplePagingQuery(String body) throws JSONException {
        JSONObject jsonObject = new JSONObject(body);
        SimplePagingQuery pagingQuery = SimplePagingQuery.simple(jsonObject.optInt("limit"));
        String next = jsonObject.optString("next", "");
        pagingQuery.next("null".equalsIgnoreCase(next) ? "" : next);

        return pagingQuery;
    }

    /**
     * Only the localized string is kept; no other data from the LocalizableText is written.
     */
    private static Object toText(LocalizableText value) {
        return value.getLocalisedString();
    }

    /**
     * A non-zero "increase" takes priority and gives increaseBy. Otherwise "value", and then
     * "badge", gives setTo. For {"increase":0,"value":5} the zero increase is skipped and the
     * badge is set to 5. An object with none of these keys gives null.
     */
    private static NotificationContent.Badge toBadge(Object value) throws JSONException {
        if (value == null) {
            return null;
        }
        JSONObject jsonObject = (JSONObject) value;
        if (!jsonObject.isNull("increase") && jsonObject.getInt("increase") != 0) {
            return NotificationContent.Badge.increaseBy(jsonObject.getInt("increase"));
        } else if (!jsonObject.isNull("value")) {
            return NotificationContent.Badge.setTo(jsonObject.getInt("value"));
        } else if (!jsonObject.isNull("badge")) {
            return NotificationContent.Badge.setTo(jsonObject.getInt("badge"));
        }

        return null;
    }

    private static void respondNullOnly(Callback callback) {
        callback.onSuccess(null);
    }

    private static void respondNullResult(Callback callback) {
        callback.onSuccess(null);
    }


    /**
     * Serializes the error and delivers it through the error callback's onSuccess, because that
     * callback takes a string rather than an error.
     */
    private static void respondWithError(Callback callback, GetSocialError error) {
        callback.onSuccess(Getson.toJson(error).toString());
    }

    /**
     * Null results become the JSON text "null".
     */
    private static void respondWithJson(Callback callback, Object object) {
        Object json = Getson.toJson(object);
        // Logs the response at debug level before delivery; a null serialization is logged as
        // empty text.
        log.debug("JSON RESPONSE: " + (json != null ? json.toString() : ""));

        callback.onSuccess(json != null ? json.toString() : null);
    }

    /**
     * Passes the ConflictUser object itself. When given jsonCallback, as addIdentity does, the
     * serialization happens inside that callback.
     */
    private static void respondWithConflictUser(Callback callback, ConflictUser data) {
        callback.onSuccess(data);
    }

    /**
     * Copies every key of the JSON object into a HashMap, keeping each value as org.json returned
     * it. A null or "null" body gives null, which createLink receives unchanged.
     */
    private static Map<String, Object> parseParams(String body) throws JSONException {
        if (body == null || body.equals("null")) {
            return null;
        }

        JSONObject jsonObject = new JSONObject(body);
        Map<String, Object> params = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // An "$image64" key adds a decoded Bitmap under "$image" when decoding returns one.
            // The base64 string also stays under "$image64". If the body has a literal "$image"
            // key as well, whichever of the two is iterated later decides the value stored under
            // "$image".
            if (key.equals("$image64")) {
                Bitmap bitmap = BitmapFactory.decodeBase64(jsonObject.getString(key));
                if (bitmap != null) {
                    params.put("$image", bitmap);
                }
            }
            // Each key, "$image64" included, is copied with its raw JSON value, so nested objects
            // stay as JSONObject and arrays as JSONArray.
            params.put(key, jsonObject.get(key));
        }

        return params;
    }

    private static void respondWithCurrentUser(Callback callback, CurrentUser data) {
        // The current user is serialized with Getson before delivery.
        callback.onSuccess(Getson.toJson(data).toString());
    }

    private static void respondWithNotification(Callback callback, Notification data) {
        callback.onSuccess(Getson.toJson(data).toString());
    }

    private static void respondWithNotificationEvent(Callback callback, Notification data, NotificationContext context) {
        NotificationEvent event = new NotificationEvent(data, context);
        callback.onSuccess(toJson(event));
    }

    private static void respondWithReferralData(Callback callback, ReferralData data) {
        // Null referral data is delivered as null rather than being serialized.
        callback.onSuccess(data == null ? null : Getson.toJson(data).toString());
    }

    /**
     * Writes the array elements in order. Objects are written through appendObject, so their keys
     * are sorted, and strings are wrapped in quotes. Nested arrays and all other values use their
     * own toString, so objects inside a nested array keep Getson's key order.
     */
    private static void appendArray(JSONArray jsonArray, StringBuilder sb) {
        sb.append("[");
        for (int i = 0; i < jsonArray.length(); i++) {
            Object obj = jsonArray.opt(i);
            if (obj == null) {
                sb.append("null");
            } else if (obj instanceof JSONObject) {
                appendObject((JSONObject) obj, sb);
            } else if (obj instanceof String) {
                sb.append("\"").append(obj).append("\"");
            } else {
                sb.append(obj);
            }
            sb.append(",");
        }

        // Removes the comma after the last element. For an empty array the last character is the
        // opening bracket, so the result is "[]".
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }

        sb.append("]");
    }

    /**
     * Collects the keys and sorts them with Collections.sort, which orders strings by character
     * code, so "B" comes before "a". Each value is written after its quoted key and a colon,
     * recursing into objects and arrays.
     */
    private static void appendObject(JSONObject jobj, StringBuilder sb) {
        sb.append("{");
        ArrayList<String> keys = new ArrayList<>();
        for (Iterator<String> iterator = jobj.keys(); iterator.hasNext(); ) {
            keys.add(iterator.next());
        }
        Collections.sort(keys);

        for (String key : keys) {
            sb.append("\"").append(key).append("\":");
            Object obj = jobj.opt(key);
            if (obj == null) {
                sb.append("null");
            } else if (obj instanceof JSONObject) {
                appendObject((JSONObject) obj, sb);
            } else if (obj instanceof JSONArray) {
                appendArray((JSONArray) obj, sb);
            } else {
                if (obj instanceof String) {
                    // A string value is written with a trailing colon, which the check below
                    // removes. For the value x the builder receives the quoted x followed by a
                    // colon, and then ends with just the quoted x.
                    sb.append("\"").append(obj).append("\":");
                } else {
                    sb.append(obj);
                }

            }

            // Strips the colon left after a string value. Other values end with a brace, a bracket
            // or their own text, so this check leaves them untouched.
            if (sb.charAt(sb.length() - 1) == ':') {
                sb.deleteCharAt(sb.length() - 1);
            }

            sb.append(",");
        }

        // Drops the comma after the last pair. For an empty object the last character is the
        // opening brace, so the result is "{}".
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("}");
    }

    /**
     * Reads the filter from the required "query" object, so a body without that key throws
     * JSONException. It then applies limit and next. For {"query":{},"limit":10} the limit is 10
     * and the cursor empty; a missing limit becomes 0.
     */
    private static <Q> PagingQuery<Q> parsePagingQuery(String body, Class<Q> queryClass) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        JSONObject jsonObject = new JSONObject(body);
        Q query = Getson.fromJson(jsonObject.getJSONObject("query"), queryClass);
        PagingQuery<Q> pagingQuery = new PagingQuery<>(query);
        pagingQuery.withLimit(jsonObject.optInt("limit"));
        String next = jsonObject.optString("next", "");
        // The text "null", in any letter case, becomes an empty cursor, the same as an absent
        // next.
        pagingQuery.next("null".equalsIgnoreCase(next) ? "" : next);
        return pagingQuery;
    }

    /**
     * Replaces a base64 "$image" entry in the given map with the decoded Bitmap, in place. Values
     * that are not strings, strings starting with "http", and empty strings stay as they are. If
     * decoding returns null, the string is kept. If it throws, the string is kept and the message
     * is logged as a warning.
     */
    private static void decodeImageParam(Map<String, Object> params) {
        if (params != null && params.containsKey("$image")) {
            Object image = params.get("$image");
            if (image instanceof String && !((String) image).startsWith("http") && ((String) image).length() > 0) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeBase64((String) image);
                    if (bitmap != null) {
                        params.put("$image", bitmap);
                    }
                } catch (Exception ex) {
                    log.warn("Failed to decode base64 encoded image: " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Body of sendChatMessage: the chat under "target" and the message under "content".
     */
    public static class ChatMessageRequest {
        @Key("target")
        public ChatId target;
        @Key("content")
        public ChatMessageContent content;

        /**
         * The private constructor keeps other code from building requests by hand. In this class,
         * requests are produced only by Getson from a JSON body.
         */
        private ChatMessageRequest() {}
    }

    /**
     * Body of areGroupMembers: the group id and the users to check.
     */
    public static class GroupMembersRequest {
        @Key("groupId")
        public String groupId;
        @Key("userIdList")
        public UserIdList userIdList;

        private GroupMembersRequest() {}
    }

    public static class UpdateGroupRequest {
        @Key("groupId")
        public String groupId;
        @Key("content")
        public GroupContent content;

        private UpdateGroupRequest() {}
    }

    /**
     * Body of reportActivity; explanation is passed to the SDK as a free-text string.
     */
    public static class ReportActivityRequest {
        @Key("activityId")
        public String activityId;
        @Key("reason")
        public ReportingReason reason;
        @Key("explanation")
        public String explanation;

        private ReportActivityRequest() {}
    }

    public static class IsFollowingRequest {
        @Key("userId")
        public UserId userId;
        @Key("query")
        public FollowQuery query;

        private IsFollowingRequest() {}
    }

    /**
     * Read by callSync through Getson.fromJson directly; eventData is a map from string to string.
     */
    public static class TrackEventRequest {
        @Key("eventName")
        public String eventName;
        @Key("eventData")
        public Map<String, String> eventData;

        private TrackEventRequest() {}
    }

    /**
     * Shared by addVotes, setVotes and removeVotes; the Set drops repeated option ids.
     */
    public static class VoteRequest {
        @Key("pollOptionIds")
        public Set<String> pollOptionIds;
        @Key("activityId")
        public String activityId;

        private VoteRequest() {}
    }

    /**
     * Shared by the reaction and bookmark cases; the bookmark cases read only activityId.
     */
    public static class ReactionRequest {
        @Key("reaction")
        public String reaction;
        @Key("activityId")
        public String activityId;

        private ReactionRequest() {}
    }

    /**
     * Body of Invites.send. content may be null, and its link parameters go through
     * decodeImageParam before sending.
     */
    public static class SendInviteRequest {
        @Key("content")
        public InviteContent content;
        @Key("channelId")
        public String channelId;

        private SendInviteRequest() {}
    }

    public static class SetReferrerRequest {
        @Key("userId")
        public UserId userId;
        @Key("eventName")
        public String eventName;
        @Key("customData")
        public Map<String, String> customData;

        private SetReferrerRequest() {}
    }

    /**
     * Body of Notifications.send. content is built by the NotificationContent deserializer
     * registered in the static block.
     */
    public static class SendNotificationRequest {
        @Key("content")
        public NotificationContent content;
        @Key("target")
        public SendNotificationTarget target;

        private SendNotificationRequest() {}
    }

    /**
     * Body of Notifications.setStatus; status is passed through as an unchecked string.
     */
    public static class SetNotificationStatusRequest {
        @Key("status")
        public String status;
        @Key("notificationIds")
        public List<String> notificationIds;

        private SetNotificationStatusRequest() {}
    }

    public static class PostActivityRequest {
        @Key("target")
        public PostActivityTarget target;
        @Key("content")
        public ActivityContent content;

        private PostActivityRequest() {}
    }

    /**
     * Here target is a string, unlike PostActivityRequest, where it is a PostActivityTarget
     * object.
     */
    public static class UpdateActivityRequest {
        @Key("target")
        public String target;
        @Key("content")
        public ActivityContent content;

        private UpdateActivityRequest() {}
    }

    /**
     * An outgoing payload, unlike the request classes. It is built by respondWithNotificationEvent
     * and serialized with the keys "notification" and "context".
     */
    public static class NotificationEvent {
        @Key("notification")
        public Notification notification;
        @Key("context")
        public NotificationContext context;

        public NotificationEvent(Notification notification, NotificationContext context) {
            this.notification = notification;
            this.context = context;
        }
    }
}

/*
 * Drives the Communities facade and the current-user calls end to end against the SDK test
 * backend. It covers users and blocking, friends, follows, topics, tags and labels, groups, chats,
 * and the argument checks that answer before any call. Several users are made by resetting the
 * current user, so earlier users stay on the backend while calls run as the newest one. Topics and
 * labels come from a Dashboard proxy sharing the backend connection's handler. The call and error
 * helpers return the callback's result or the failure's code.
 */
package im.getsocial.sdk;

import static im.getsocial.sdk.CommunitiesTest.call;
import static im.getsocial.sdk.CommunitiesTest.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AddGroupMembersQuery;
import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.ChatMessagesPagingResult;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.GroupsQuery;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.LabelsQuery;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.Membership;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.communities.RemoveGroupsQuery;
import im.getsocial.sdk.communities.Role;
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
import im.getsocial.sdk.internal.core.rpc.connection.ConnectionFactory;
import im.getsocial.sdk.media.MediaAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Users, friends, follows, topics, tags, labels, groups and chats through Communities.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitiesPeopleTest {
    /** The app owner's side of the backend, which makes topics and labels. */
    public interface Dashboard {
        /**
         * Makes a topic with the given id and title in the named app; the call is forwarded
         * through the dashboard connection's invocation handler.
         */
        void createTopic(String appId, String id, String title);

        void createLabel(String appId, String name);
    }

    @Before
    public void newStart() {
        SdkTestSupport.restartSdk();
    }

    /** A query or content as the JSON bridge reads it; attachments are left out. */
    static <T> T json(String json, Class<T> type) {
        // Each single quote is turned into a double quote before Gson reads the text, so values
        // must not contain apostrophes. Fields of type MediaAttachment are skipped, so attachments
        // have to be added after parsing.
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            public boolean shouldSkipField(FieldAttributes field) {
                return false;
            }

            public boolean shouldSkipClass(Class<?> type) {
                return type == MediaAttachment.class;
            }
        }).create().fromJson(json.replace('\'', '"'), type);
    }

    static UserIdList ids(String... ids) {
        // With null as the first argument the strings are looked up as user ids. The list built
        // with "username" further down instead looks users up by that identity.
        return new UserIdList(null, Arrays.asList(ids));
    }

    static String me() {
        return GetSocial.getCurrentUser().getId();
    }

    /** Another user of the app becomes the current one. */
    static String newUser() {
        // Resetting replaces the current user with a new one, so the returned id belongs to a
        // different user while the earlier ones stay on the backend.
        call(o -> GetSocial.resetUser(o.success(), o.failure()));
        return me();
    }

    static Dashboard dashboard() throws Exception {
        // Reuses the invocation handler behind the "dashboard" connection, so each Dashboard
        // method call reaches the backend the same way the connection's own proxy does.
        return (Dashboard) Proxy.newProxyInstance(CommunitiesPeopleTest.class.getClassLoader(), new Class<?>[]{Dashboard.class},
                Proxy.getInvocationHandler(new ConnectionFactory().connect("dashboard")));
    }

    static <T> List<String> idsOf(List<T> entries, java.util.function.Function<T, String> id) {
        return entries.stream().map(id).collect(Collectors.toList());
    }

    @Test
    public void usersComeByIdInPagesCountedFoundAndBlocked() throws Exception {
        SdkTestSupport.initAndWait("app-users");
        // The topic id "usual" is later matched by a search for "US", so that search ignores case.
        dashboard().createTopic("app-users", "usual", "Usual sketches");
        String ann = me();
        String bob = newUser();

        // Unknown ids are dropped from the map instead of failing the call, so only the first
        // user's id comes back as a key.
        Map<String, User> byId = call(o -> Communities.getUsers(ids(ann, "nobody"), o.result(), o.failure()));
        assertEquals(Collections.singleton(ann), byId.keySet());
        // Gives the current user a custom "username" identity, so the list keyed by that provider
        // finds this user by it.
        CommunitiesTest.<ConflictUser>call(o -> GetSocial.getCurrentUser().addIdentity(Identity.custom("username", "bob@example.com", "t"), o.success(), o.result(), o.failure()));
        byId = call(o -> Communities.getUsers(new UserIdList("username", Collections.singletonList("bob@example.com")), o.result(), o.failure()));
        assertEquals(Collections.singleton(bob), byId.keySet());
        assertEquals(ann, CommunitiesTest.<User>call(o -> Communities.getUser(UserId.create(ann), o.result(), o.failure())).getId());
        assertEquals(ErrorCode.NOT_FOUND, error(o -> Communities.getUser(UserId.create("nobody"), o.result(), o.failure())));
        // With a limit of 1 over two users, the first page holds one user and a cursor, and the
        // second page holds the other user and no cursor.
        PagingResult<User> first = call(o -> Communities.getUsers(new PagingQuery<>(new UsersQuery()).withLimit(1), o.result(), o.failure()));
        PagingResult<User> second = call(o -> Communities.getUsers(new PagingQuery<>(new UsersQuery()).next(first.nextCursor()), o.result(), o.failure()));
        assertEquals(new HashSet<>(Arrays.asList(ann, bob)), new HashSet<>(Arrays.asList(first.getEntries().get(0).getId(), second.getEntries().get(0).getId())));
        assertNull(second.nextCursor());
        assertEquals(Integer.valueOf(2), CommunitiesTest.<Integer>call(o -> Communities.getUsersCount(new UsersQuery(), o.result(), o.failure())));
        // The text "US" matches both users and the topic "usual".
        SearchResult found = call(o -> Communities.search(new PagingQuery<>(json("{'text':'US'}", SearchQuery.class)), o.result(), o.failure()));
        assertEquals(2, found.getUsers().size());
        assertEquals("usual", found.getTopics().get(0).getId());

        // Blocking belongs to the current user. The second user blocks the first, the blocked list
        // shows that user, and unblocking empties the list again.
        call(o -> Communities.blockUsers(ids(ann), o.success(), o.failure()));
        PagingResult<User> blocked = call(o -> Communities.getBlockedUsers(SimplePagingQuery.simple(5), o.result(), o.failure()));
        assertEquals(Collections.singletonList(ann), idsOf(blocked.getEntries(), User::getId));
        call(o -> Communities.unblockUsers(ids(ann), o.success(), o.failure()));
        blocked = call(o -> Communities.getBlockedUsers(SimplePagingQuery.simple(5), o.result(), o.failure()));
        assertTrue(blocked.getEntries().isEmpty());
    }

    @Test
    public void friendsAreAddedSuggestedSetWithTheirHashAndRemoved() {
        SdkTestSupport.initAndWait("app-friends");
        String ann = me();
        String bob = newUser();
        // The second user befriends the first, then a third user becomes current.
        CommunitiesTest.<Integer>call(o -> Communities.addFriends(ids(ann), o.result(), o.failure()));
        String cat = newUser();

        // The list holds the current user's own id, yet only the second user becomes a friend, as
        // the friends list below shows.
        assertEquals(Integer.valueOf(1), CommunitiesTest.<Integer>call(o -> Communities.addFriends(ids(bob, cat), o.result(), o.failure())));
        // The first user is suggested through the shared friend, the second user, who is that one
        // mutual friend.
        PagingResult<SuggestedFriend> suggested = call(o -> Communities.getSuggestedFriends(SimplePagingQuery.simple(5), o.result(), o.failure()));
        assertEquals(ann, suggested.getEntries().get(0).getId());
        assertEquals(1, suggested.getEntries().get(0).getMutualFriendsCount());
        Map<String, Boolean> expected = new HashMap<>();
        expected.put(bob, true);
        expected.put(ann, false);
        // areFriends answers each asked id: true for the friend and false for the first user.
        assertEquals(expected, CommunitiesTest.<Map<String, Boolean>>call(o -> Communities.areFriends(ids(bob, ann), o.result(), o.failure())));
        assertEquals(true, CommunitiesTest.<Boolean>call(o -> Communities.isFriend(UserId.create(bob), o.result(), o.failure())));
        PagingResult<User> friends = call(o -> Communities.getFriends(new PagingQuery<>(new FriendsQuery()), o.result(), o.failure()));
        assertEquals(Collections.singletonList(bob), idsOf(friends.getEntries(), User::getId));

        // setFriends replaces the whole list. After it is set to the first user alone, the second
        // user is no longer a friend.
        assertEquals(Integer.valueOf(1), CommunitiesTest.<Integer>call(o -> Communities.setFriends(ids(ann), o.result(), o.failure())));
        assertEquals(false, CommunitiesTest.<Boolean>call(o -> Communities.isFriend(UserId.create(bob), o.result(), o.failure())));
        assertEquals(Integer.valueOf(1), CommunitiesTest.<Integer>call(o -> Communities.removeFriends(ids(ann), o.result(), o.failure())));
        // The list equals the one last set, whose hash the user keeps: it is not sent again.
        assertEquals(Integer.valueOf(1), CommunitiesTest.<Integer>call(o -> Communities.setFriends(ids(ann), o.result(), o.failure())));
        // The count of 0 shows that the repeated setFriends changed nothing on the backend, even
        // though it still answered 1.
        assertEquals(Integer.valueOf(0), CommunitiesTest.<Integer>call(o -> Communities.getFriendsCount(new FriendsQuery(), o.result(), o.failure())));
    }

    @Test
    public void followsOfUsersAndTopicsAreAskedListedAndCounted() throws Exception {
        SdkTestSupport.initAndWait("app-follow");
        dashboard().createTopic("app-follow", "inks", "Inks");
        String ann = me();
        String bob = newUser();
        // One query can hold a topic id and a user id together, so following it gives 2.
        FollowQuery both = json("{'ids':['inks','" + ann + "']}", FollowQuery.class);
        FollowersQuery ofInks = json("{'id':'inks'}", FollowersQuery.class);

        assertEquals(Integer.valueOf(2), CommunitiesTest.<Integer>call(o -> Communities.follow(both, o.result(), o.failure())));
        // isFollowing is asked about another user. It answers false for "oils", which was never
        // created, instead of failing.
        Map<String, Boolean> following = call(o -> Communities.isFollowing(UserId.create(bob), json("{'ids':['inks','oils']}", FollowQuery.class), o.result(), o.failure()));
        assertEquals(true, following.get("inks"));
        assertEquals(false, following.get("oils"));
        // A FollowersQuery with only an id lists that topic's followers, here the current user who
        // just followed it.
        PagingResult<User> followers = call(o -> Communities.getFollowers(new PagingQuery<>(ofInks), o.result(), o.failure()));
        assertEquals(Collections.singletonList(bob), idsOf(followers.getEntries(), User::getId));
        assertEquals(Integer.valueOf(2), CommunitiesTest.<Integer>call(o -> Communities.unfollow(both, o.result(), o.failure())));
        assertEquals(Integer.valueOf(0), CommunitiesTest.<Integer>call(o -> Communities.getFollowersCount(ofInks, o.result(), o.failure())));
        // Following an id that is neither a topic nor a user fails with NOT_FOUND.
        assertEquals(ErrorCode.NOT_FOUND, error(o -> Communities.follow(json("{'ids':['oils']}", FollowQuery.class), o.result(), o.failure())));
    }

    @Test
    public void topicsTagsAndLabelsAreTheAppsOwn() throws Exception {
        SdkTestSupport.initAndWait("app-topics");
        dashboard().createTopic("app-topics", "inks", "Inks");
        dashboard().createTopic("app-topics", "oils", "Oils");
        dashboard().createLabel("app-topics", "featured");
        // Hashtags in post text become tags. "#ink" occurs three times but in two posts, so its
        // activities count is 2, while "oil" gets one.
        CommunitiesTest.post(new ActivityContent().withText("Fresh #ink"));
        CommunitiesTest.post(new ActivityContent().withText("#ink on #oil, #ink again"));

        assertEquals("Inks", CommunitiesTest.<Topic>call(o -> Communities.getTopic("inks", o.result(), o.failure())).getTitle());
        PagingResult<Topic> topics = call(o -> Communities.getTopics(new PagingQuery<>(new TopicsQuery()).withLimit(1), o.result(), o.failure()));
        // With one topic per page out of two, the next cursor is the string "1".
        assertEquals("1", topics.nextCursor());
        assertEquals(Integer.valueOf(2), CommunitiesTest.<Integer>call(o -> Communities.getTopicsCount(new TopicsQuery(), o.result(), o.failure())));
        PagingResult<Tag> tags = call(o -> Communities.getTags(new PagingQuery<>(new TagsQuery()), o.result(), o.failure()));
        assertEquals(Arrays.asList("ink", "oil"), idsOf(tags.getEntries(), Tag::getName));
        assertEquals(2, tags.getEntries().get(0).getActivitiesCount());
        assertEquals(Integer.valueOf(2), CommunitiesTest.<Integer>call(o -> Communities.getTagsCount(new TagsQuery(), o.result(), o.failure())));
        // The label made through the dashboard is the only one, so it comes first.
        assertEquals("featured", CommunitiesTest.<PagingResult<im.getsocial.sdk.communities.Label>>call(
                o -> Communities.getLabels(new PagingQuery<>(new LabelsQuery()), o.result(), o.failure())).getEntries().get(0).getName());
        assertEquals(Integer.valueOf(1), CommunitiesTest.<Integer>call(o -> Communities.getLabelsCount(new LabelsQuery(), o.result(), o.failure())));
    }

    @Test
    public void groupsAreCreatedUpdatedManagedAndRemovedByTheirOwner() {
        SdkTestSupport.initAndWait("app-groups");
        String ann = me();
        String bob = newUser();
        // The group's creator becomes its owner.
        Group group = call(o -> Communities.createGroup(json("{'title':'Painters'}", GroupContent.class), o.result(), o.failure()));
        String id = group.getId();
        // Shared JSON prefix for the member queries, left open so each use can close it directly
        // or add a role first.
        String members = "{'groupId':'" + id + "','userIds':['" + ann + "']";

        assertEquals(Role.OWNER, group.getMembership().getRole());
        CommunitiesTest.<Group>call(o -> Communities.updateGroup(id, json("{'title':'Oil painters'}", GroupContent.class), o.result(), o.failure()));
        assertEquals("Oil painters", CommunitiesTest.<Group>call(o -> Communities.getGroup(id, o.result(), o.failure())).getTitle());
        PagingResult<Group> groups = call(o -> Communities.getGroups(new PagingQuery<>(new GroupsQuery()), o.result(), o.failure()));
        assertEquals(Collections.singletonList(id), idsOf(groups.getEntries(), Group::getId));
        assertEquals(Integer.valueOf(1), CommunitiesTest.<Integer>call(o -> Communities.getGroupsCount(new GroupsQuery(), o.result(), o.failure())));
        List<GroupMember> added = call(o -> Communities.addGroupMembers(json(members + "}", AddGroupMembersQuery.class), o.result(), o.failure()));
        assertEquals(Role.MEMBER, added.get(0).getMembership().getRole());
        CommunitiesTest.<List<GroupMember>>call(o -> Communities.updateGroupMembers(json(members + ",'role':'ADMIN'}", UpdateGroupMembersQuery.class), o.result(), o.failure()));
        // Only ids that are members get an entry, so "nobody" is absent from the map.
        Map<String, Membership> memberships = call(o -> Communities.areGroupMembers(id, ids(ann, "nobody"), o.result(), o.failure()));
        assertEquals(Collections.singleton(ann), memberships.keySet());
        assertEquals(Role.ADMIN, memberships.get(ann).getRole());
        PagingResult<GroupMember> all = call(o -> Communities.getGroupMembers(new PagingQuery<>(json("{'groupId':'" + id + "'}", MembersQuery.class)), o.result(), o.failure()));
        // The listing gives the owner first, then the added member.
        assertEquals(Arrays.asList(bob, ann), idsOf(all.getEntries(), User::getId));
        call(o -> Communities.removeGroupMembers(json(members + "}", RemoveGroupMembersQuery.class), o.success(), o.failure()));
        assertTrue(CommunitiesTest.<Map<String, Membership>>call(o -> Communities.areGroupMembers(id, ids(ann), o.result(), o.failure())).isEmpty());

        // Once the owner removes the group, fetching it fails with NOT_FOUND.
        call(o -> Communities.removeGroups(RemoveGroupsQuery.groups(Collections.singletonList(id)), o.success(), o.failure()));
        assertEquals(ErrorCode.NOT_FOUND, error(o -> Communities.getGroup(id, o.result(), o.failure())));
    }

    /**
     * Native graphics mode provides real bitmaps that the image attachment can encode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatMessageWithAnImageStartsAChatWithTheUser() {
        SdkTestSupport.initAndWait("app-chat");
        String ann = me();
        newUser();
        // The JSON helper skips MediaAttachment fields, so the image is added to the parsed
        // content afterwards.
        ChatMessageContent content = json("{'text':'Look'}", ChatMessageContent.class);
        content.getAttachments().add(MediaAttachment.image(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));

        // A ChatId with no chat id but a user id addresses the chat with that user, and the first
        // message starts that chat.
        ChatMessage sent = call(o -> Communities.sendChatMessage(content, new ChatId(null, UserId.create(ann)), o.result(), o.failure()));

        // The attachment comes back with a PNG data URL as its image URL.
        assertTrue(sent.getAttachments().get(0).getImageUrl().startsWith("data:image/png;base64,"));
        PagingResult<Chat> chats = call(o -> Communities.getChats(SimplePagingQuery.simple(5), o.result(), o.failure()));
        String chatId = chats.getEntries().get(0).getId();
        assertEquals(ann, CommunitiesTest.<Chat>call(o -> Communities.getChat(new ChatId(chatId, null), o.result(), o.failure())).getOtherMember().getId());
        ChatMessagesPagingResult messages = call(o -> Communities.getChatMessages(json("{'chatId':{'id':'" + chatId + "'}}", ChatMessagesPagingQuery.class), o.result(), o.failure()));
        assertEquals(Collections.singletonList("Look"), idsOf(messages.getMessages(), ChatMessage::getText));

        // Recycled before use, so encoding the image attachment fails.
        Bitmap recycled = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        recycled.recycle();
        ChatMessageContent failing = json("{'text':'Gone'}", ChatMessageContent.class);
        failing.getAttachments().add(MediaAttachment.image(recycled));
        // An upload that throws ends in the caller's failure, not in a wait.
        assertEquals(100, error(o -> Communities.sendChatMessage(failing, new ChatId(null, UserId.create(ann)), o.result(), o.failure())));
    }

    @Test
    public void checksRefuseEmptyIdsAndAnswerEmptyListsWithoutACall() {
        // Not initialized: only what the checks answer can come back.
        assertEquals(204, error(o -> Communities.getTopic("", o.result(), o.failure())));
        // Non-empty ids still fail before init, with a different code from the empty topic id.
        assertEquals(205, error(o -> Communities.setFriends(ids("a1"), o.result(), o.failure())));
        // An empty id list answers with an empty map at once, even though the SDK is not
        // initialized.
        assertTrue(CommunitiesTest.<Map<String, User>>call(o -> Communities.getUsers(ids(), o.result(), o.failure())).isEmpty());
        assertTrue(CommunitiesTest.<Map<String, Boolean>>call(o -> Communities.areFriends(ids(), o.result(), o.failure())).isEmpty());
        // A FollowQuery with no ids also answers with an empty map.
        assertTrue(CommunitiesTest.<Map<String, Boolean>>call(o -> Communities.isFollowing(UserId.create("a1"), new FollowQuery(), o.result(), o.failure())).isEmpty());
    }
}

// Part of the social SDK's backend stand-in (InMemoryBackend): users in pages, friends, follows, blocking, search, topics, groups and their members, chats, tags and labels, in memory.
package im.getsocial.backend;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.communities.ActivityQueries;
import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.ChatMessagesPagingResult;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.Label;
import im.getsocial.sdk.communities.Membership;
import im.getsocial.sdk.communities.Role;
import im.getsocial.sdk.communities.SearchResult;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.communities.Tag;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.hades.model.AddFriendsRequest;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.AreFriendsRequest;
import im.getsocial.sdk.internal.hades.model.AreMembersRequest;
import im.getsocial.sdk.internal.hades.model.BlockUsersRequest;
import im.getsocial.sdk.internal.hades.model.BlockedUsersRequest;
import im.getsocial.sdk.internal.hades.model.ChatMessagesRequest;
import im.getsocial.sdk.internal.hades.model.ChatRequest;
import im.getsocial.sdk.internal.hades.model.ChatsRequest;
import im.getsocial.sdk.internal.hades.model.CountResponse;
import im.getsocial.sdk.internal.hades.model.CreateGroupRequest;
import im.getsocial.sdk.internal.hades.model.FollowRequest;
import im.getsocial.sdk.internal.hades.model.FollowersRequest;
import im.getsocial.sdk.internal.hades.model.FriendsRequest;
import im.getsocial.sdk.internal.hades.model.GroupRequest;
import im.getsocial.sdk.internal.hades.model.GroupResponse;
import im.getsocial.sdk.internal.hades.model.GroupsRequest;
import im.getsocial.sdk.internal.hades.model.IsFollowingRequest;
import im.getsocial.sdk.internal.hades.model.LabelsRequest;
import im.getsocial.sdk.internal.hades.model.MembersRequest;
import im.getsocial.sdk.internal.hades.model.PageResponse;
import im.getsocial.sdk.internal.hades.model.PagingParams;
import im.getsocial.sdk.internal.hades.model.RemoveFriendsRequest;
import im.getsocial.sdk.internal.hades.model.RemoveGroupMembersRequest;
import im.getsocial.sdk.internal.hades.model.RemoveGroupsRequest;
import im.getsocial.sdk.internal.hades.model.SearchRequest;
import im.getsocial.sdk.internal.hades.model.SendChatMessageRequest;
import im.getsocial.sdk.internal.hades.model.SuggestedFriendsRequest;
import im.getsocial.sdk.internal.hades.model.TagsRequest;
import im.getsocial.sdk.internal.hades.model.TopicRequest;
import im.getsocial.sdk.internal.hades.model.TopicResponse;
import im.getsocial.sdk.internal.hades.model.TopicsRequest;
import im.getsocial.sdk.internal.hades.model.UnfollowRequest;
import im.getsocial.sdk.internal.hades.model.UpdateGroupRequest;
import im.getsocial.sdk.internal.hades.model.UpdateMembersRequest;
import im.getsocial.sdk.internal.hades.model.UsersRequest;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Everything belongs to the app of the session's user. Friendship goes both ways; a user follows
 * users, topics and groups by their ids. Topics and labels are the app owner's, made through
 * {@link #createTopic} and {@link #createLabel}; tags are the #words of the app's activities. A
 * group's owner and admins manage it and its members; a chat is between two users. Pages are cut
 * by offset, the cursor being the offset of the next page; users come in id order.
 */
final class CommunitiesPart {
    private static final Pattern TAG = Pattern.compile("#(\\w+)");

    static final class GroupData {
        final String id = UUID.randomUUID().toString();
        final String appId;
        String title;
        String avatarUrl;
        /** Member id to role, in the order they joined. */
        final Map<String, Role> members = new LinkedHashMap<>();

        GroupData(String appId) {
            this.appId = appId;
        }
    }

    static final class ChatData {
        final String id;
        final List<String> members;
        final List<ChatMessage> messages = new ArrayList<>();

        ChatData(String id, String... members) {
            this.id = id;
            this.members = Arrays.asList(members);
        }
    }

    private final InMemoryBackend backend;
    private final ActivitiesPart activities;
    /** User id to the ids of its friends, of the users it blocked and of what it follows. */
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, Set<String>> blocked = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** App id to its topics by id, and to its labels. */
    private final Map<String, Map<String, Topic>> topics = new HashMap<>();
    private final Map<String, Set<String>> labels = new HashMap<>();
    private final Map<String, GroupData> groups = new LinkedHashMap<>();
    /** Creator id and idempotency key to the group created with them. */
    private final Map<String, String> created = new HashMap<>();
    private final Map<String, ChatData> chats = new LinkedHashMap<>();

    CommunitiesPart(InMemoryBackend backend, ActivitiesPart activities) {
        this.backend = backend;
        this.activities = activities;
    }

    /**
     * The app owner's topic, as the owner's dashboard would create it.
     */
    public synchronized void createTopic(String appId, String id, String title) {
        topics.computeIfAbsent(appId, app -> new LinkedHashMap<>()).put(id, new Topic(id, title));
    }

    public synchronized void createLabel(String appId, String name) {
        labels.computeIfAbsent(appId, app -> new LinkedHashSet<>()).add(name);
    }

    // Users, blocking and search

    public synchronized PageResponse<User> getUsers(UsersRequest request) throws ApiException {
        return page(toUsers(usersOf(backend.userOf(request.session), user -> true)), request.paging);
    }

    public synchronized void blockUsers(BlockUsersRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        setOf(blocked, me.id).addAll(idsOf(resolve(me, request.ids)));
    }

    public synchronized void unblockUsers(BlockUsersRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        setOf(blocked, me.id).removeAll(idsOf(resolve(me, request.ids)));
    }

    public synchronized PageResponse<User> getBlockedUsers(BlockedUsersRequest request) throws ApiException {
        return page(toUsers(byIds(setOf(blocked, backend.userOf(request.session).id))), request.paging);
    }

    /**
     * Users whose display name, topics and groups whose title hold the text, in any case; at
     * most the page's limit of each.
     */
    public synchronized SearchResult search(SearchRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        String text = request.query.getText().toLowerCase(Locale.ROOT);
        Predicate<String> holds = name -> name != null && name.toLowerCase(Locale.ROOT).contains(text);
        int limit = request.paging.limit;
        return new SearchResult(toUsers(usersOf(me, user -> holds.test(user.displayName))).stream().limit(limit).collect(Collectors.toList()),
                topicsOf(me.appId).values().stream().filter(topic -> holds.test(topic.getTitle())).limit(limit).collect(Collectors.toList()),
                groupsOf(me).stream().filter(group -> holds.test(group.getTitle())).limit(limit).collect(Collectors.toList()));
    }

    // Friends; add and remove answer how many friends they changed

    public synchronized CountResponse addFriends(AddFriendsRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        int count = 0;
        for (InMemoryBackend.User user : resolve(me, request.ids)) {
            count += user != me && setOf(friends, me.id).add(user.id) && setOf(friends, user.id).add(me.id) ? 1 : 0;
        }
        return count(count);
    }

    public synchronized CountResponse removeFriends(RemoveFriendsRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        int count = 0;
        for (InMemoryBackend.User user : resolve(me, request.ids)) {
            count += setOf(friends, me.id).remove(user.id) && setOf(friends, user.id).remove(me.id) ? 1 : 0;
        }
        return count(count);
    }

    /**
     * The friends become the given users; the answer is how many they are.
     */
    public synchronized int setFriends(String session, List<String> userIds) throws ApiException {
        InMemoryBackend.User me = backend.userOf(session);
        for (String old : setOf(friends, me.id)) {
            setOf(friends, old).remove(me.id);
        }
        setOf(friends, me.id).clear();
        for (InMemoryBackend.User user : resolve(me, userIds)) {
            if (user != me && setOf(friends, me.id).add(user.id)) {
                setOf(friends, user.id).add(me.id);
            }
        }
        return setOf(friends, me.id).size();
    }

    public synchronized int setFriendsByIdentity(String session, String providerId, List<String> userIds) throws ApiException {
        return setFriends(session, userIds.stream().map(id -> providerId + ":" + id).collect(Collectors.toList()));
    }

    /**
     * The asked ids, as asked, of the users who are friends.
     */
    public synchronized Set<String> areFriends(AreFriendsRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        return request.ids.stream().filter(id -> backend.find(me.appId, id) != null && setOf(friends, me.id).contains(backend.find(me.appId, id).id))
                .collect(Collectors.toSet());
    }

    public synchronized PageResponse<User> getFriendsV2(FriendsRequest request) throws ApiException {
        return page(toUsers(byIds(setOf(friends, backend.userOf(request.session).id))), request.paging);
    }

    /**
     * The friends of friends who are no friends yet, most mutual friends first.
     */
    public synchronized PageResponse<SuggestedFriend> getSuggestedFriendsV2(SuggestedFriendsRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        Map<String, Integer> mutual = new LinkedHashMap<>();
        for (String friend : setOf(friends, me.id)) {
            for (String candidate : setOf(friends, friend)) {
                if (!candidate.equals(me.id) && !setOf(friends, me.id).contains(candidate)) {
                    mutual.merge(candidate, 1, Integer::sum);
                }
            }
        }
        List<SuggestedFriend> all = new ArrayList<>();
        for (InMemoryBackend.User user : byIds(mutual.keySet())) {
            all.add(new SuggestedFriend(user.id, user.displayName, user.avatarUrl, user.identities, mutual.get(user.id)));
        }
        all.sort(Comparator.comparing(SuggestedFriend::getMutualFriendsCount).reversed());
        return page(all, request.paging);
    }

    // Follows; follow and unfollow answer how many follows they changed

    public synchronized CountResponse followEntities(FollowRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        int count = 0;
        for (String id : request.query.getIds()) {
            if (backend.find(me.appId, id) == null && !topicsOf(me.appId).containsKey(id) && !(groups.containsKey(id) && groups.get(id).appId.equals(me.appId))) {
                throw new ApiException(ErrorCode.NOT_FOUND, "Nothing to follow with id " + id);
            }
            count += setOf(follows, me.id).add(id) ? 1 : 0;
        }
        return count(count);
    }

    public synchronized CountResponse unfollowEntities(UnfollowRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        return count((int) request.query.getIds().stream().filter(setOf(follows, me.id)::remove).count());
    }

    /**
     * Which of the ids the given user follows.
     */
    public synchronized Set<String> isFollowing(IsFollowingRequest request) throws ApiException {
        InMemoryBackend.User user = backend.find(backend.userOf(request.session).appId, request.userId);
        if (user == null) {
            throw new ApiException(ErrorCode.NOT_FOUND, "No user " + request.userId);
        }
        return request.ids.stream().filter(setOf(follows, user.id)::contains).collect(Collectors.toSet());
    }

    public synchronized PageResponse<User> getEntityFollowers(FollowersRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        return page(toUsers(usersOf(me, user -> setOf(follows, user.id).contains(request.query.getId()))), request.paging);
    }

    // Topics, tags and labels

    public synchronized TopicResponse getTopic(TopicRequest request) throws ApiException {
        TopicResponse response = new TopicResponse();
        response.topic = topicsOf(backend.userOf(request.session).appId).get(request.topicId);
        if (response.topic == null) {
            throw new ApiException(ErrorCode.NOT_FOUND, "No topic " + request.topicId);
        }
        return response;
    }

    public synchronized PageResponse<Topic> getTopics(TopicsRequest request) throws ApiException {
        return page(new ArrayList<>(topicsOf(backend.userOf(request.session).appId).values()), request.paging);
    }

    /**
     * Each tag with the number of activities whose text holds it.
     */
    public synchronized PageResponse<Tag> getHashtags(TagsRequest request) throws ApiException {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String text : activities.textsOf(backend.userOf(request.session).appId)) {
            Set<String> names = new LinkedHashSet<>();
            for (Matcher matcher = TAG.matcher(text); matcher.find(); ) {
                names.add(matcher.group(1));
            }
            names.forEach(name -> counts.merge(name, 1, Integer::sum));
        }
        List<Tag> tags = new ArrayList<>();
        counts.forEach((name, count) -> tags.add(new Tag(name, count)));
        return page(tags, request.paging);
    }

    public synchronized PageResponse<Label> getLabels(LabelsRequest request) throws ApiException {
        Set<String> names = labels.getOrDefault(backend.userOf(request.session).appId, new LinkedHashSet<>());
        return page(names.stream().map(Label::new).collect(Collectors.toList()), request.paging);
    }

    // Groups and members

    /**
     * The creator owns the group; an idempotency key answers the group first created with it.
     */
    public synchronized GroupResponse createGroup(CreateGroupRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        String key = me.id + "|" + request.idempotencyKey;
        if (!created.containsKey(key)) {
            GroupData group = new GroupData(me.appId);
            group.members.put(me.id, Role.OWNER);
            groups.put(group.id, setContent(group, request.content));
            created.put(key, group.id);
        }
        return response(groups.get(created.get(key)), me);
    }

    public synchronized GroupResponse updateGroup(UpdateGroupRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        return response(setContent(managed(me, request.groupId, false), request.content), me);
    }

    public synchronized void removeGroups(RemoveGroupsRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        for (String id : request.ids) {
            managed(me, id, true);
        }
        groups.keySet().removeAll(request.ids);
    }

    public synchronized GroupResponse getGroup(GroupRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        return response(group(me, request.groupId), me);
    }

    public synchronized PageResponse<Group> getGroups(GroupsRequest request) throws ApiException {
        return page(groupsOf(backend.userOf(request.session)), request.paging);
    }

    public synchronized PageResponse<GroupMember> getMembers(MembersRequest request) throws ApiException {
        GroupData group = group(backend.userOf(request.session), request.query.getGroupId());
        return page(group.members.keySet().stream().map(id -> toMember(group, id)).collect(Collectors.toList()), request.paging);
    }

    /**
     * The owner and admins add users or change their role (member when none is given); the
     * owner stays owner.
     */
    public synchronized List<GroupMember> updateMembers(UpdateMembersRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        GroupData group = managed(me, request.query.getGroupId(), false);
        Role role = request.query.getRole() == null ? Role.MEMBER : request.query.getRole();
        List<GroupMember> updated = new ArrayList<>();
        for (InMemoryBackend.User user : resolve(me, request.query.getUserIds())) {
            if (group.members.get(user.id) != Role.OWNER) {
                group.members.put(user.id, role);
            }
            updated.add(toMember(group, user.id));
        }
        return updated;
    }

    /**
     * A member may leave; the owner and admins remove others.
     */
    public synchronized void removeMembers(RemoveGroupMembersRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        GroupData group = group(me, request.query.getGroupId());
        if (!request.query.getUserIds().equals(Arrays.asList(me.id))) {
            managed(me, group.id, false);
        }
        group.members.keySet().removeAll(request.query.getUserIds());
    }

    /**
     * The asked users who are members, with their membership.
     */
    public synchronized Map<String, Membership> areMembers(AreMembersRequest request) throws ApiException {
        GroupData group = group(backend.userOf(request.session), request.groupId);
        return request.userIds.stream().filter(group.members::containsKey).distinct()
                .collect(Collectors.toMap(id -> id, id -> new Membership(group.members.get(id))));
    }

    // Chats

    /**
     * A message to a user without a chat yet starts their chat; attachments must be uploaded.
     */
    public synchronized ChatMessage sendChatMessage(SendChatMessageRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        ChatData chat = chat(me, request.chatId, request.userId, true);
        List<MediaAttachment> attachments = new ArrayList<>();
        for (MediaAttachment attachment : request.content.getAttachments()) {
            if (attachment.getImageUrl() == null && attachment.getVideoUrl() == null) {
                throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Attachment has no uploaded media");
            }
            attachments.add(attachment.getVideoUrl() != null ? MediaAttachment.videoUrl(attachment.getVideoUrl()) : MediaAttachment.imageUrl(attachment.getImageUrl()));
        }
        ChatMessage message = new ChatMessage(UUID.randomUUID().toString(), toUser(me), request.content.getText(), attachments);
        chat.messages.add(message);
        return message;
    }

    public synchronized Chat getChat(ChatRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        return toChat(chat(me, request.chatId), me);
    }

    public synchronized PageResponse<Chat> getChats(ChatsRequest request) throws ApiException {
        InMemoryBackend.User me = backend.userOf(request.session);
        return page(chats.values().stream().filter(chat -> chat.members.contains(me.id)).map(chat -> toChat(chat, me)).collect(Collectors.toList()),
                request.paging);
    }

    /**
     * The messages oldest first.
     */
    public synchronized ChatMessagesPagingResult getChatMessages(ChatMessagesRequest request) throws ApiException {
        PagingParams paging = new PagingParams();
        paging.limit = request.query.getLimit();
        paging.next = request.query.getNext();
        PageResponse<ChatMessage> page = page(chat(backend.userOf(request.session), request.query.getChatId()).messages, paging);
        return new ChatMessagesPagingResult(page.entries, page.nextCursor);
    }

    private ChatData chat(InMemoryBackend.User me, ChatId id) throws ApiException {
        return chat(me, id.getId(), ActivityQueries.toRemoteUserId(id.getUserId()), false);
    }

    /**
     * The chat by its id, or the one with the user; only its members see it.
     */
    private ChatData chat(InMemoryBackend.User me, String chatId, String userId, boolean start) throws ApiException {
        InMemoryBackend.User other = chatId == null && userId != null ? backend.find(me.appId, userId) : null;
        if (other != null) {
            chatId = me.id.compareTo(other.id) < 0 ? me.id + "_" + other.id : other.id + "_" + me.id;
            if (start) {
                chats.putIfAbsent(chatId, new ChatData(chatId, me.id, other.id));
            }
        }
        ChatData chat = chatId == null ? null : chats.get(chatId);
        if (chat == null || !chat.members.contains(me.id)) {
            throw new ApiException(ErrorCode.NOT_FOUND, "No chat " + chatId + " or user " + userId);
        }
        return chat;
    }

    private Chat toChat(ChatData chat, InMemoryBackend.User me) {
        return new Chat(chat.id, toUser(backend.users.get(chat.members.get(chat.members.get(0).equals(me.id) ? 1 : 0))));
    }

    private GroupData group(InMemoryBackend.User me, String id) throws ApiException {
        GroupData group = id == null ? null : groups.get(id);
        if (group == null || !group.appId.equals(me.appId)) {
            throw new ApiException(ErrorCode.NOT_FOUND, "No group " + id);
        }
        return group;
    }

    private GroupData managed(InMemoryBackend.User me, String id, boolean ownerOnly) throws ApiException {
        GroupData group = group(me, id);
        Role role = group.members.get(me.id);
        if (role != Role.OWNER && (ownerOnly || role != Role.ADMIN)) {
            throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Not allowed to manage group " + id);
        }
        return group;
    }

    /**
     * Fields the content leaves null stay as they are.
     */
    private static GroupData setContent(GroupData group, GroupContent content) {
        group.title = content.getTitle() != null ? content.getTitle() : group.title;
        group.avatarUrl = content.getAvatar() != null ? content.getAvatar().getImageUrl() : group.avatarUrl;
        return group;
    }

    private static GroupResponse response(GroupData group, InMemoryBackend.User me) {
        GroupResponse response = new GroupResponse();
        response.group = toGroup(group, me);
        return response;
    }

    private static Group toGroup(GroupData group, InMemoryBackend.User me) {
        Role role = group.members.get(me.id);
        return new Group(group.id, group.title, group.avatarUrl, role == null ? null : new Membership(role));
    }

    private List<Group> groupsOf(InMemoryBackend.User me) {
        return groups.values().stream().filter(group -> group.appId.equals(me.appId)).map(group -> toGroup(group, me)).collect(Collectors.toList());
    }

    private GroupMember toMember(GroupData group, String id) {
        InMemoryBackend.User user = backend.users.get(id);
        return new GroupMember(user.id, user.displayName, user.avatarUrl, user.identities, new Membership(group.members.get(id)));
    }

    private Map<String, Topic> topicsOf(String appId) {
        return topics.getOrDefault(appId, new LinkedHashMap<>());
    }

    private List<InMemoryBackend.User> usersOf(InMemoryBackend.User me, Predicate<InMemoryBackend.User> filter) {
        return backend.users.values().stream().filter(user -> user.appId.equals(me.appId) && filter.test(user)).collect(Collectors.toList());
    }

    /**
     * The app's users with these ids; ids that name no user of the app are left out.
     */
    private List<InMemoryBackend.User> resolve(InMemoryBackend.User me, Collection<String> ids) {
        return ids.stream().map(id -> backend.find(me.appId, id)).filter(user -> user != null).collect(Collectors.toList());
    }

    private List<InMemoryBackend.User> byIds(Collection<String> ids) {
        return ids.stream().map(backend.users::get).collect(Collectors.toList());
    }

    private static List<String> idsOf(List<InMemoryBackend.User> users) {
        return users.stream().map(user -> user.id).collect(Collectors.toList());
    }

    private static List<User> toUsers(List<InMemoryBackend.User> users) {
        return users.stream().map(CommunitiesPart::toUser).sorted(Comparator.comparing(User::getId)).collect(Collectors.toList());
    }

    private static User toUser(InMemoryBackend.User user) {
        return new User(user.id, user.displayName, user.avatarUrl, user.identities);
    }

    private static Set<String> setOf(Map<String, Set<String>> sets, String userId) {
        return sets.computeIfAbsent(userId, id -> new LinkedHashSet<>());
    }

    private static CountResponse count(int count) {
        CountResponse response = new CountResponse();
        response.count = count;
        return response;
    }

    private static <T> PageResponse<T> page(List<T> all, PagingParams paging) {
        int offset = paging.next == null || paging.next.isEmpty() ? 0 : Integer.parseInt(paging.next);
        int end = Math.min(all.size(), offset + paging.limit);
        PageResponse<T> page = new PageResponse<>();
        page.entries = new ArrayList<>(all.subList(Math.min(offset, end), end));
        page.nextCursor = end < all.size() ? String.valueOf(end) : null;
        page.totalCount = all.size();
        return page;
    }
}

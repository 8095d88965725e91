// Part of the social SDK's backend stand-in (InMemoryBackend): activities, announcements, reactions, poll votes, bookmarks, reports and the media upload, in memory.
package im.getsocial.backend;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.ActivityQueries;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PollOptionContent;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.communities.UserVotes;
import im.getsocial.sdk.internal.hades.model.ActivitiesRequest;
import im.getsocial.sdk.internal.hades.model.ActivityReference;
import im.getsocial.sdk.internal.hades.model.ActivityRequest;
import im.getsocial.sdk.internal.hades.model.AnnouncementsRequest;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.CreateActivityRequest;
import im.getsocial.sdk.internal.hades.model.CreateBookmarkRequest;
import im.getsocial.sdk.internal.hades.model.DeleteBookmarkRequest;
import im.getsocial.sdk.internal.hades.model.DeleteReactionRequest;
import im.getsocial.sdk.internal.hades.model.DeleteVoteRequest;
import im.getsocial.sdk.internal.hades.model.PageResponse;
import im.getsocial.sdk.internal.hades.model.ReactionRequest;
import im.getsocial.sdk.internal.hades.model.ReactionsRequest;
import im.getsocial.sdk.internal.hades.model.RemoveActivitiesRequest;
import im.getsocial.sdk.internal.hades.model.ReportEntityRequest;
import im.getsocial.sdk.internal.hades.model.UpdateActivityRequest;
import im.getsocial.sdk.internal.hades.model.VoteRequest;
import im.getsocial.sdk.internal.hades.model.VotesRequest;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Activities belong to the app of their author; a comment is an activity posted to another one,
 * listed with its comments only. Announcements are the app owner's, made through {@link #announce}
 * and answered with the app as their author.
 * Reactions and poll votes are kept per user; an idempotency key answers the activity first posted
 * with it.
 */
final class ActivitiesPart {
    static final class Activity {
        final String id;
        final String appId;
        final String authorId;
        /** The activity this one comments on, or null. */
        final String parentId;
        /** Where it was posted: the app's feed, a topic, a group or a user's feed; null for an announcement. */
        final PostActivityTarget target;
        String text;
        List<MediaAttachment> attachments;
        /** The poll's option ids, in order; empty without a poll. */
        List<String> options;
        /** User id to the user's reactions, and to the user's poll votes. */
        final Map<String, Set<String>> reactions = new HashMap<>();
        final Map<String, Set<String>> votes = new HashMap<>();
        final Set<String> bookmarks = new HashSet<>();
        final List<String> reports = new ArrayList<>();

        Activity(String appId, String authorId, String parentId, PostActivityTarget target, ActivityContent content) throws ApiException {
            this.id = UUID.randomUUID().toString();
            this.appId = appId;
            this.authorId = authorId;
            this.parentId = parentId;
            this.target = target;
            setContent(content);
        }

        void setContent(ActivityContent content) throws ApiException {
            List<MediaAttachment> copies = new ArrayList<>();
            for (MediaAttachment attachment : content.getAttachments()) {
                if (attachment.getImageUrl() == null && attachment.getVideoUrl() == null) {
                    throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Attachment has no uploaded media");
                }
                copies.add(attachment.getVideoUrl() != null ? MediaAttachment.videoUrl(attachment.getVideoUrl()) : MediaAttachment.imageUrl(attachment.getImageUrl()));
            }
            List<String> optionIds = new ArrayList<>();
            if (content.getPoll() != null) {
                for (PollOptionContent option : content.getPoll().getPollOptions()) {
                    optionIds.add(option.getOptionId() != null ? option.getOptionId() : String.valueOf(optionIds.size() + 1));
                }
            }
            text = content.getText();
            attachments = copies;
            options = optionIds;
            votes.clear();
        }
    }

    private final InMemoryBackend backend;
    private final Map<String, Activity> activities = new LinkedHashMap<>();
    /** Announcement ids, newest first. */
    private final List<String> announcements = new ArrayList<>();
    /** Author id and idempotency key to the activity posted with them. */
    private final Map<String, String> posted = new HashMap<>();

    ActivitiesPart(InMemoryBackend backend) {
        this.backend = backend;
    }

    /**
     * The app owner's announcement, as the owner's dashboard would post it.
     */
    public synchronized String announce(String appId, String text) throws ApiException {
        Activity activity = new Activity(appId, null, null, null, new ActivityContent().withText(text));
        activities.put(activity.id, activity);
        announcements.add(0, activity.id);
        return activity.id;
    }

    /**
     * The URL of the upload is a data URL of the media type it was sent with.
     */
    public synchronized String uploadMedia(String token, byte[] content, String mimeType) throws ApiException {
        backend.userOf(token);
        // The uploaded bytes are not stored anywhere; the returned data URL carries the media
        // itself. The GetSocial service instead keeps the uploaded file and answers with a URL
        // that points to it.
        return "data:" + mimeType + ";base64," + Base64.getEncoder().encodeToString(content);
    }

    public synchronized GetSocialActivity createActivity(CreateActivityRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        String key = user.id + "|" + request.idempotencyKey;
        if (request.idempotencyKey != null && posted.containsKey(key)) {
            return toActivity(activities.get(posted.get(key)), user);
        }
        String parentId = ActivityQueries.commentedActivityOf(request.target);
        if (parentId != null) {
            find(user, parentId);
        }
        Activity activity = new Activity(user.appId, user.id, parentId, request.target, request.content);
        activities.put(activity.id, activity);
        posted.put(key, activity.id);
        return toActivity(activity, user);
    }

    public synchronized GetSocialActivity updateActivity(UpdateActivityRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        Activity activity = own(user, request.id);
        activity.setContent(request.content);
        return toActivity(activity, user);
    }

    public synchronized void deleteActivities(RemoveActivitiesRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        for (String id : request.ids) {
            own(user, id);
        }
        activities.keySet().removeAll(request.ids);
    }

    public synchronized GetSocialActivity getActivityByID(ActivityRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        return toActivity(find(user, request.id), user);
    }

    /**
     * The app's activities, those of the feed the query names, or the comments it asks for, newest
     * first; the cursor is the offset of the next page.
     */
    public synchronized PageResponse<GetSocialActivity> getActivitiesV2(ActivitiesRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        String parentId = ActivityQueries.commentedActivityOf(request.query);
        PostActivityTarget feed = ActivityQueries.targetOf(request.query);
        List<GetSocialActivity> all = new ArrayList<>();
        for (Activity activity : activities.values()) {
            if (activity.appId.equals(user.appId) && Objects.equals(activity.parentId, parentId) && !announcements.contains(activity.id) && inFeed(activity, feed)) {
                all.add(0, toActivity(activity, user));
            }
        }
        int offset = request.paging.next == null || request.paging.next.isEmpty() ? 0 : Integer.parseInt(request.paging.next);
        int end = Math.min(all.size(), offset + request.paging.limit);
        PageResponse<GetSocialActivity> page = new PageResponse<>();
        page.entries = new ArrayList<>(all.subList(Math.min(offset, end), end));
        page.nextCursor = end < all.size() ? String.valueOf(end) : null;
        page.totalCount = all.size();
        return page;
    }

    /**
     * A topic's or a group's feed holds what was posted to it; a user's feed what was posted to it
     * and what the user posted to the app's feed. The app's feed and comments hold all.
     */
    private boolean inFeed(Activity activity, PostActivityTarget feed) {
        if (feed.type() == null || feed.type() == CommunitiesEntityType.APP) {
            return true;
        }
        if (activity.target == null) {
            return false;
        }
        if (feed.type() == CommunitiesEntityType.USER && activity.target.type() == CommunitiesEntityType.APP) {
            InMemoryBackend.User owner = backend.find(activity.appId, feed.id());
            return owner != null && owner.id.equals(activity.authorId);
        }
        return feed.type() == activity.target.type() && feed.id().equals(activity.target.id());
    }

    /**
     * The texts of the app's activities, comments included, for the tags found in them.
     */
    synchronized List<String> textsOf(String appId) {
        List<String> texts = new ArrayList<>();
        for (Activity activity : activities.values()) {
            if (activity.appId.equals(appId) && activity.text != null) {
                texts.add(activity.text);
            }
        }
        return texts;
    }

    public synchronized List<GetSocialActivity> getAnnouncements(AnnouncementsRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        List<GetSocialActivity> list = new ArrayList<>();
        for (String id : announcements) {
            Activity activity = activities.get(id);
            if (activity != null && activity.appId.equals(user.appId)) {
                list.add(toActivity(activity, user));
            }
        }
        return list;
    }

    /**
     * With flag set the reaction replaces the user's other ones.
     */
    public synchronized void createReaction(ReactionRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        Set<String> mine = find(user, request.reference).reactions.computeIfAbsent(user.id, id -> new HashSet<>());
        if (request.flag) {
            mine.clear();
        }
        mine.add(request.reaction);
    }

    public synchronized void deleteReaction(DeleteReactionRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        find(user, request.reference).reactions.getOrDefault(user.id, new HashSet<>()).remove(request.reaction);
    }

    /**
     * With flag set the votes replace the user's other ones; each must be an option of the poll.
     */
    public synchronized void createVote(VoteRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        Activity activity = find(user, request.reference);
        if (!activity.options.containsAll(request.votes)) {
            throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Not an option of the poll: " + request.votes);
        }
        Set<String> mine = activity.votes.computeIfAbsent(user.id, id -> new HashSet<>());
        if (request.flag) {
            mine.clear();
        }
        mine.addAll(request.votes);
    }

    public synchronized void deleteVote(DeleteVoteRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        find(user, request.reference).votes.getOrDefault(user.id, new HashSet<>()).removeAll(request.votes);
    }

    /**
     * The users with reactions to the activity (of the query's kind, when it names one); the
     * cursor is the offset of the next page.
     */
    public synchronized PageResponse<UserReactions> getReactions(ReactionsRequest request) throws ApiException {
        Map<String, Set<String>> all = find(backend.userOf(request.session), request.query.getActivityId()).reactions;
        List<UserReactions> list = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : all.entrySet()) {
            if (!entry.getValue().isEmpty() && (request.query.getReaction() == null || entry.getValue().contains(request.query.getReaction()))) {
                list.add(new UserReactions(toUser(entry.getKey()), new HashSet<>(entry.getValue())));
            }
        }
        return page(list, request.paging.next, request.paging.limit);
    }

    public synchronized PageResponse<UserVotes> getVotes(VotesRequest request) throws ApiException {
        Map<String, Set<String>> all = find(backend.userOf(request.session), request.query.getActivityId()).votes;
        List<UserVotes> list = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : all.entrySet()) {
            if (!entry.getValue().isEmpty() && (request.query.getPollOptionId() == null || entry.getValue().contains(request.query.getPollOptionId()))) {
                list.add(new UserVotes(toUser(entry.getKey()), new HashSet<>(entry.getValue())));
            }
        }
        return page(list, request.paging.next, request.paging.limit);
    }

    private User toUser(String id) {
        InMemoryBackend.User user = backend.users.get(id);
        return new User(user.id, user.displayName, user.avatarUrl, user.identities);
    }

    private static <T> PageResponse<T> page(List<T> all, String next, int limit) {
        int offset = next == null || next.isEmpty() ? 0 : Integer.parseInt(next);
        int end = Math.min(all.size(), offset + limit);
        PageResponse<T> page = new PageResponse<>();
        page.entries = new ArrayList<>(all.subList(Math.min(offset, end), end));
        page.nextCursor = end < all.size() ? String.valueOf(end) : null;
        page.totalCount = all.size();
        return page;
    }

    public synchronized void createBookmark(CreateBookmarkRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        find(user, request.reference).bookmarks.add(user.id);
    }

    public synchronized void deleteBookmark(DeleteBookmarkRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        find(user, request.reference).bookmarks.remove(user.id);
    }

    public synchronized void reportEntityV2(ReportEntityRequest request) throws ApiException {
        InMemoryBackend.User user = backend.userOf(request.session);
        find(user, request.reference).reports.add(user.id + " " + request.type + " " + request.comment);
    }

    private Activity find(InMemoryBackend.User user, ActivityReference reference) throws ApiException {
        return find(user, reference.id);
    }

    private Activity find(InMemoryBackend.User user, String id) throws ApiException {
        Activity activity = id == null ? null : activities.get(id);
        if (activity == null || !activity.appId.equals(user.appId)) {
            throw new ApiException(ErrorCode.ACTIVITY_NOT_FOUND, "No activity " + id);
        }
        return activity;
    }

    private Activity own(InMemoryBackend.User user, String id) throws ApiException {
        Activity activity = find(user, id);
        if (!user.id.equals(activity.authorId)) {
            throw new ApiException(ErrorCode.ILLEGAL_ARGUMENT, "Only the author may change activity " + id);
        }
        return activity;
    }

    private GetSocialActivity toActivity(Activity activity, InMemoryBackend.User user) {
        InMemoryBackend.User author = activity.authorId == null ? null : backend.users.get(activity.authorId);
        int comments = 0;
        for (Activity comment : activities.values()) {
            comments += activity.id.equals(comment.parentId) ? 1 : 0;
        }
        Map<String, Integer> reactionsCount = new HashMap<>();
        for (Set<String> reactions : activity.reactions.values()) {
            for (String reaction : reactions) {
                reactionsCount.merge(reaction, 1, Integer::sum);
            }
        }
        Map<String, Integer> votesCount = new LinkedHashMap<>();
        for (String option : activity.options) {
            votesCount.put(option, 0);
        }
        for (Set<String> votes : activity.votes.values()) {
            for (String vote : votes) {
                votesCount.merge(vote, 1, Integer::sum);
            }
        }
        return new GetSocialActivity(activity.id, activity.text, new ArrayList<>(activity.attachments), reactionsCount,
                new HashSet<>(activity.reactions.getOrDefault(user.id, Collections.emptySet())),
                author == null ? new User(activity.appId, activity.appId, null, null) : new User(author.id, author.displayName, author.avatarUrl, author.identities), comments, votesCount,
                new HashSet<>(activity.votes.getOrDefault(user.id, Collections.emptySet())), activity.bookmarks.contains(user.id));
    }
}

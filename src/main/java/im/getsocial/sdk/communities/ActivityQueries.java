package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the public queries as the backend takes them.
 */
public final class ActivityQueries {
    private ActivityQueries() {
    }

    /**
     * The users' ids; ids at an identity provider are sent as "provider:id".
     */
    public static List<String> toUserIds(UserIdList list) {
        List<String> ids = new ArrayList<>();
        for (String id : list.getUserIds()) {
            ids.add(list.getProvider() == null ? id : list.getProvider() + ":" + id);
        }
        return ids;
    }

    /**
     * The ids as the friend-list hash takes them: as they are sent.
     */
    public static List<String> userIdsOf(UserIdList list) {
        return toUserIds(list);
    }

    /**
     * The entities a follow query names.
     */
    public static FollowQuery targetsOf(FollowQuery query) {
        return query;
    }

    public static List<String> toIdentifiers(UserIdList list) {
        return list == null ? new ArrayList<>() : toUserIds(list);
    }

    public static String toRemoteUserId(UserId id) {
        return id == null ? null : id.toString();
    }

    public static List<String> toActivityIds(RemoveActivitiesQuery query) {
        return new ArrayList<>(query.ids);
    }

    public static List<String> toGroupIds(RemoveGroupsQuery query) {
        return new ArrayList<>(query.ids);
    }

    /**
     * The activity that the target comments on; null for a target that is no comment.
     */
    public static String commentedActivityOf(PostActivityTarget target) {
        return target == null ? null : target.activityId;
    }

    /**
     * The activity whose comments the query asks for; null for a feed of activities.
     */
    public static String commentedActivityOf(ActivitiesQuery query) {
        return query == null ? null : query.activityId;
    }

    /**
     * Where a feed's posts go: the topic, the commented activity, the group or the user, else the
     * current user's timeline in the app's feed.
     */
    public static PostActivityTarget targetOf(ActivitiesQuery query) {
        if (query.topic != null) {
            return PostActivityTarget.topic(query.topic);
        }
        if (query.activityId != null) {
            return PostActivityTarget.comment(query.activityId);
        }
        if (query.group != null) {
            return PostActivityTarget.feedOf(CommunitiesEntityType.GROUP, query.group);
        }
        return query.author != null ? PostActivityTarget.feedOf(CommunitiesEntityType.USER, toRemoteUserId(query.author)) : PostActivityTarget.timeline();
    }

    public static UserId authorOf(ActivitiesQuery query) {
        return query.author;
    }

    /**
     * Announcements are the app's, whatever feed shows them.
     */
    public static AnnouncementsQuery toAnnouncementsQuery(PostActivityTarget target, UserId author) {
        return new AnnouncementsQuery();
    }
}

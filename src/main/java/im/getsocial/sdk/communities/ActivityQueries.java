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
}

/*
 * Picks which activities a feed reads: a topic, a group, an author's posts, or the comments of one
 * activity. Each factory sets at most one field, and inAllTopics sets none.
 * ActivityQueries.targetOf checks the fields in the order topic, activity, group, author to decide
 * where posts go, and falls back to the timeline when all of them are null.
 */
package im.getsocial.sdk.communities;

/**
 * Which activities a feed shows.
 */
public final class ActivitiesQuery {
    final String topic;
    /** The activity whose comments are asked for. */
    final String activityId;
    final String group;
    final UserId author;

    /**
     * Leaves group and author null, so topic, comment and all-topics queries never carry them.
     */
    private ActivitiesQuery(String topic, String activityId) {
        this(topic, activityId, null, null);
    }

    private ActivitiesQuery(String topic, String activityId, String group, UserId author) {
        this.topic = topic;
        this.activityId = activityId;
        this.group = group;
        this.author = author;
    }

    public static ActivitiesQuery activitiesInTopic(String topicId) {
        return new ActivitiesQuery(topicId, null);
    }

    public static ActivitiesQuery activitiesInGroup(String groupId) {
        return new ActivitiesQuery(null, null, groupId, null);
    }

    /**
     * The activities that a user posted.
     */
    public static ActivitiesQuery feedOf(UserId author) {
        return new ActivitiesQuery(null, null, null, author);
    }

    public static ActivitiesQuery inAllTopics() {
        return new ActivitiesQuery(null, null);
    }

    public static ActivitiesQuery commentsToActivity(String activityId) {
        return new ActivitiesQuery(null, activityId);
    }
}

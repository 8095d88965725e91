package im.getsocial.sdk.communities;

/**
 * Whose followers to load: the id of a user, topic or group.
 */
public final class FollowersQuery {
    String id;

    public String getId() {
        return id;
    }
}

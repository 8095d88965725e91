package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.List;

/**
 * The entities to follow or unfollow, by id: users, topics or groups.
 */
public final class FollowQuery {
    List<String> ids = new ArrayList<>();

    public List<String> getIds() {
        return ids;
    }
}

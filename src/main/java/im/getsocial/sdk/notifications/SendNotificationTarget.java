package im.getsocial.sdk.notifications;

import im.getsocial.sdk.communities.UserIdList;

import java.util.ArrayList;
import java.util.List;

/**
 * Who gets a notification: users by id and placeholders such as the user's friends.
 */
public final class SendNotificationTarget {
    private final List<String> placeholders = new ArrayList<>();
    private final UserIdList userIds;

    public SendNotificationTarget(UserIdList userIds) {
        this.userIds = userIds;
    }

    /**
     * For the JSON bridge, which sets the fields it is given.
     */
    private SendNotificationTarget() {
        this(null);
    }

    public List<String> getPlaceholders() {
        return placeholders;
    }

    public UserIdList getUserIds() {
        return userIds;
    }
}

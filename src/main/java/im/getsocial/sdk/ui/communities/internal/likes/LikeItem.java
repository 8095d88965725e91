package im.getsocial.sdk.ui.communities.internal.likes;

import im.getsocial.sdk.communities.User;

/**
 * A user who liked an activity.
 */
public final class LikeItem {
    public final User user;

    public LikeItem(User user) {
        this.user = user;
    }
}

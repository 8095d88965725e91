package im.getsocial.sdk.ui.communities.internal.reactions;

import im.getsocial.sdk.communities.User;

/**
 * A user's reaction to an activity.
 */
public final class Reaction {
    public final User user;
    public final String reaction;

    public Reaction(User user, String reaction) {
        this.user = user;
        this.reaction = reaction;
    }
}

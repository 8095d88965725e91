/*
 * Pairs a user with the set of reactions it gave, both fixed at construction.
 */
package im.getsocial.sdk.communities;

import java.util.Set;

/**
 * A user with its reactions to an activity.
 */
public final class UserReactions {
    private final User user;
    private final Set<String> reactions;

    public UserReactions(User user, Set<String> reactions) {
        this.user = user;
        // The set is stored as passed, not copied, so later changes made by the caller show
        // through getReactions.
        this.reactions = reactions;
    }

    public User getUser() {
        return user;
    }

    public Set<String> getReactions() {
        return reactions;
    }
}

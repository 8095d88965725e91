package im.getsocial.sdk.communities;

import java.util.Set;

/**
 * A user with its votes in a poll.
 */
public final class UserVotes {
    private final User user;
    private final Set<String> votes;

    public UserVotes(User user, Set<String> votes) {
        this.user = user;
        this.votes = votes;
    }

    public User getUser() {
        return user;
    }

    public Set<String> getVotes() {
        return votes;
    }
}

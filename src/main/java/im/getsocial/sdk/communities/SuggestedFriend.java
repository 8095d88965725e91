package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * A user suggested as a friend: a friend of the current user's friends.
 */
public final class SuggestedFriend extends User {
    private final int mutualFriendsCount;

    public SuggestedFriend(String id, String displayName, String avatarUrl, Map<String, String> identities, int mutualFriendsCount) {
        super(id, displayName, avatarUrl, identities);
        this.mutualFriendsCount = mutualFriendsCount;
    }

    public int getMutualFriendsCount() {
        return mutualFriendsCount;
    }
}

package im.getsocial.sdk.internal.hades.model;

import java.util.Set;

/**
 * Which of the users are friends.
 */
public final class AreFriendsRequest {
    public String session;
    public Set<String> ids;

    @Override
    public String toString() {
        return "AreFriendsRequest{ids=" + ids + "}";
    }
}

/*
 * User ids to unfriend; the Set keeps each id once.
 */
package im.getsocial.sdk.internal.hades.model;

import java.util.Set;

/**
 * Friends to remove.
 */
public final class RemoveFriendsRequest {
    public String session;
    public Set<String> ids;

    @Override
    public String toString() {
        // Omits the session token.
        return "RemoveFriendsRequest{ids=" + ids + "}";
    }
}

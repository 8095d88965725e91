/*
 * User ids to befriend in one call; the Set keeps each id once.
 */
package im.getsocial.sdk.internal.hades.model;

import java.util.Set;

/**
 * Friends to add.
 */
public final class AddFriendsRequest {
    public String session;
    public Set<String> ids;

    @Override
    public String toString() {
        // Omits the session token.
        return "AddFriendsRequest{ids=" + ids + "}";
    }
}

/*
 * Names the user whose follows are checked, apart from the session token.
 */
package im.getsocial.sdk.internal.hades.model;

import java.util.List;

/**
 * Whether a user follows the entities.
 */
public final class IsFollowingRequest {
    public String session;
    public String userId;
    public List<String> ids;

    @Override
    public String toString() {
        // Omits the session token.
        return "IsFollowingRequest{userId=" + userId + ", ids=" + ids + "}";
    }
}

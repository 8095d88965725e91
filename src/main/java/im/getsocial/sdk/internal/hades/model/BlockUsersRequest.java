/*
 * One shape for both blockUsers and unblockUsers; the Set keeps each id once.
 */
package im.getsocial.sdk.internal.hades.model;

import java.util.Set;

/**
 * Users to block or unblock.
 */
public final class BlockUsersRequest {
    public String session;
    public Set<String> ids;

    @Override
    public String toString() {
        // Omits the session token.
        return "BlockUsersRequest{ids=" + ids + "}";
    }
}

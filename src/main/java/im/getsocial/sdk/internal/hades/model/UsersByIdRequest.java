/*
 * Pairs the session with the list of user ids to look up.
 */
package im.getsocial.sdk.internal.hades.model;

import java.util.List;

/**
 * Users by their ids.
 */
public final class UsersByIdRequest {
    public String session;
    public List<String> ids;

    @Override
    public String toString() {
        // Prints the ids but not the session.
        return "UsersByIdRequest{ids=" + ids + "}";
    }
}

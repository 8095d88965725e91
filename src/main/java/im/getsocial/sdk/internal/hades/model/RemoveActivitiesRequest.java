/*
 * Activity ids to delete; the Set keeps each id once.
 */
package im.getsocial.sdk.internal.hades.model;

import java.util.Set;

/**
 * Activities to delete.
 */
public final class RemoveActivitiesRequest {
    public String session;
    public Set<String> ids;

    @Override
    public String toString() {
        // Omits the session token.
        return "RemoveActivitiesRequest{ids=" + ids + "}";
    }
}

/*
 * Holds the ids of groups to delete. Only groups builds one, and it copies the list so that the
 * caller's later edits don't reach it.
 */
package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups to delete, by id.
 */
public final class RemoveGroupsQuery {
    final List<String> ids;

    private RemoveGroupsQuery(List<String> ids) {
        this.ids = new ArrayList<>(ids);
    }

    public static RemoveGroupsQuery groups(List<String> ids) {
        return new RemoveGroupsQuery(ids);
    }
}

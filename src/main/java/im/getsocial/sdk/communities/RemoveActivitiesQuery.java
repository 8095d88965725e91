/*
 * Holds the ids of activities to delete, copied so that later edits to the caller's list don't
 * reach it.
 */
package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities to delete, by id.
 */
public final class RemoveActivitiesQuery {
    final List<String> ids;

    public RemoveActivitiesQuery(List<String> ids) {
        this.ids = new ArrayList<>(ids);
    }
}

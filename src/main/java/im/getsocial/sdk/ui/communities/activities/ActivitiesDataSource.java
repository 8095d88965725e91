/*
 * Holds a feed's query and a growing list of the activities loaded for it. appendActivities adds
 * each page at the end in order and keeps duplicates; nothing here removes entries or hands the
 * list out.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.GetSocialActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The query of a feed and the activities loaded for it.
 */
public class ActivitiesDataSource {
    private final ActivitiesQuery query;
    private final List<GetSocialActivity> activities = new ArrayList<>();

    public ActivitiesDataSource(ActivitiesQuery query) {
        this.query = query;
    }

    public ActivitiesQuery getQuery() {
        return query;
    }

    /**
     * A null page throws NullPointerException from addAll.
     */
    public void appendActivities(List<GetSocialActivity> page) {
        activities.addAll(page);
    }
}

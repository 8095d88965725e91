/*
 * Adapter for a feed screen's rows; all row behaviour comes from ActivitiesAdapter.
 */
package im.getsocial.sdk.ui.communities.activities;

import android.content.Context;

import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ActivityActions;
import im.getsocial.sdk.ui.communities.internal.ActivitiesAdapter;

import java.util.List;

/**
 * The rows of a feed screen.
 */
public class ActivitiesFeedAdapter extends ActivitiesAdapter {
    /**
     * Passes context, activities and actions to ActivitiesAdapter; the feed view is not kept.
     */
    public ActivitiesFeedAdapter(ActivitiesFeedView feedView, Context context, List<GetSocialActivity> activities, ActivityActions actions) {
        super(context, activities, actions);
    }
}

/*
 * Has a single static method that turns an activity into the builder of its comments feed; the
 * query is built from the activity's id alone, and the class cannot be instantiated.
 */
package im.getsocial.sdk.ui.communities.impl.builders;

import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.communities.ActivityFeedViewBuilder;
import im.getsocial.sdk.ui.communities.internal.cache.ActivityCache;

public final class ActivitiesFeedSource {
    private ActivitiesFeedSource() {
    }

    /**
     * The feed of an activity's comments.
     */
    public static ActivityFeedViewBuilder create(GetSocialActivity activity, ActivityCache<String, GetSocialActivity> cache) {
        return ActivityFeedViewBuilder.create(ActivitiesQuery.commentsToActivity(activity.getId()));
    }
}

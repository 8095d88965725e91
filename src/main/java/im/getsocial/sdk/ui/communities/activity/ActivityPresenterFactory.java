/*
 * Makes the presenter for one activity's screen. New posts are aimed at that activity's comments,
 * and the cache, permissions, entity type and membership pass through unchanged.
 */
package im.getsocial.sdk.ui.communities.activity;

import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.ui.communities.internal.activity.base.BaseActivityPresenter;
import im.getsocial.sdk.ui.communities.internal.cache.ActivityCache;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;

/**
 * Makes the presenter of an activity's screen, which posts to the activity's comments.
 */
public final class ActivityPresenterFactory {
    private ActivityPresenterFactory() {
    }

    /**
     * The activity must not be null: its id is read first, so a null one throws
     * NullPointerException before any presenter exists.
     */
    public static BaseActivityPresenter create(GetSocialActivity activity, ActivityCache<String, GetSocialActivity> cache, PermissionPolicy permissionPolicy,
                                               CommunitiesEntityType entityType, boolean member) {
        return new ActivityPresenter(PostActivityTarget.comment(activity.getId()), activity, cache, permissionPolicy, entityType, member);
    }
}

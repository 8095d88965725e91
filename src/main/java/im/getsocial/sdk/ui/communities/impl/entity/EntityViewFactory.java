package im.getsocial.sdk.ui.communities.impl.entity;

import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.communities.ActivityDetailsViewBuilder;
import im.getsocial.sdk.ui.communities.internal.cache.ActivityCache;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;

public final class EntityViewFactory {
    private EntityViewFactory() {
    }

    /**
     * The details of an activity of a feed (its entity id names the feed), titled as the feed and
     * allowing what the feed allows.
     */
    public static ActivityDetailsViewBuilder create(String title, GetSocialActivity activity, String entityId, PermissionPolicy permissionPolicy,
                                                    CommunitiesEntityType entityType, boolean member) {
        return ActivityDetailsViewBuilder.create(activity.getId()).fromFeed(activity, new ActivityCache<>(), title, permissionPolicy, entityType, member);
    }
}

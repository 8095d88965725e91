/*
 * Makes the details screen builder for an activity taken from a feed, seeded with that activity
 * and the cache.
 */
package im.getsocial.sdk.ui.communities.impl.builders;

import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.communities.ActivityDetailsViewBuilder;
import im.getsocial.sdk.ui.communities.internal.cache.ActivityCache;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;

public final class ActivityDetailsFactory {
    private ActivityDetailsFactory() {
    }

    public static ActivityDetailsViewBuilder create(GetSocialActivity activity, ActivityCache<String, GetSocialActivity> cache) {
        // No title and no entity type; interaction is allowed and the user counts as a member.
        return ActivityDetailsViewBuilder.create(activity.getId()).fromFeed(activity, cache, null, PermissionPolicy.ALLOW_INTERACT, null, true);
    }
}

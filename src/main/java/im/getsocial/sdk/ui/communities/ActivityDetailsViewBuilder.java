/*
 * Builds an activity details screen. create fixes the id, setCommentId and fromFeed fill optional
 * fields, then show presents the screen at once or loads the activity first. createScreen needs a
 * non-null activity, since the presenter factory reads its id. Without fromFeed, the builder keeps
 * a fresh cache, ALLOW_INTERACT, a null entity type, membership true and a null title.
 */
package im.getsocial.sdk.ui.communities;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.ui.communities.activity.ActivityPresenterFactory;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;
import im.getsocial.sdk.ui.communities.internal.activity.base.ActivityView;
import im.getsocial.sdk.ui.communities.internal.cache.ActivityCache;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;

/**
 * Builds the screen of one activity and its comments. Opened by id, it loads the activity first;
 * opened from a feed, it takes the feed's activity and what the feed allows.
 */
public final class ActivityDetailsViewBuilder extends AbstractActivitiesViewBuilder {
    private static final Logger logger = LoggerFactory.getLogger(ActivityDetailsViewBuilder.class);
    private final String activityId;
    private String commentId;
    private GetSocialActivity activity;
    private ActivityCache<String, GetSocialActivity> cache = new ActivityCache<>();
    private String title;
    /**
     * Defaults for a screen opened by id, which fromFeed replaces.
     */
    private PermissionPolicy permissionPolicy = PermissionPolicy.ALLOW_INTERACT;
    private CommunitiesEntityType entityType;
    private boolean member = true;

    private ActivityDetailsViewBuilder(String activityId) {
        this.activityId = activityId;
    }

    public static ActivityDetailsViewBuilder create(String activityId) {
        return new ActivityDetailsViewBuilder(activityId);
    }

    /**
     * The comment to scroll to once the comments are loaded.
     */
    public ActivityDetailsViewBuilder setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    /**
     * Replaces every feed-related field at once; if the activity passed is null, show still loads
     * it by id.
     */
    public ActivityDetailsViewBuilder fromFeed(GetSocialActivity activity, ActivityCache<String, GetSocialActivity> cache, String title,
                                               PermissionPolicy permissionPolicy, CommunitiesEntityType entityType, boolean member) {
        this.activity = activity;
        this.cache = cache;
        this.title = title;
        this.permissionPolicy = permissionPolicy;
        this.entityType = entityType;
        this.member = member;
        return this;
    }

    @Override
    public boolean show() {
        // An activity given through fromFeed skips the load.
        if (activity != null) {
            return super.show();
        }
        // Loads by id and shows the screen from the success callback; on error only a warning is
        // logged and nothing opens.
        Communities.getActivity(activityId, loaded -> {
            activity = loaded;
            super.show();
        }, error -> logger.warn("Activity %s can not be shown: %s", activityId, error));
        // Returns true as soon as the load starts, before it is known whether the screen opens;
        // the later super.show() result is not returned.
        return true;
    }

    @Override
    public BaseEntityScreen createScreen() {
        ActivityView view = new ActivityView(ActivityPresenterFactory.create(activity, cache, permissionPolicy, entityType, member), this, commentId);
        // A title from fromFeed wins; otherwise the localized comments title from the view's
        // configuration.
        view.title = title == null ? view.config.getLocalization().commentsTitle : title;
        return view;
    }
}

/*
 * Presents one activity and its comments, with a shared ActivityCache as the route for every
 * activity update. The constructor registers this presenter as the cache's listener and then
 * fetches the activity, whose result is written to the cache. The held activity and the view
 * change in onValueChanged when the cache reports a new value. Likes are applied at once through
 * the cache, and ReactionErrorCallback carries the before and after snapshots so a failure can
 * restore them. The SDK callback classes reach private handlers through the static methods at the
 * end.
 */
package im.getsocial.sdk.ui.communities.activity;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.ui.communities.internal.activity.base.BaseActivityPresenter;
import im.getsocial.sdk.ui.communities.internal.cache.ActivityCache;
import im.getsocial.sdk.ui.communities.internal.mapper.ActivityMapper;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;

import java.util.Collections;

class ActivityPresenter extends BaseActivityPresenter implements ActivityCache.ActivityCacheListener {
    private final ActivityCache<String, GetSocialActivity> cache;
    private GetSocialActivity activity;
    /**
     * Set only in onActivityRemoved; onValueChanged closes the view on a null value only when this
     * is true.
     */
    private boolean removed;
    private final PermissionPolicy permissionPolicy;
    private CommunitiesEntityType entityType;
    private boolean sticky;

    public ActivityPresenter(PostActivityTarget feed, GetSocialActivity activity, ActivityCache<String, GetSocialActivity> cache, PermissionPolicy permissionPolicy, CommunitiesEntityType entityType, boolean sticky) {
        super(feed);
        this.permissionPolicy = permissionPolicy;
        this.entityType = entityType;
        this.sticky = sticky;
        this.activity = activity;
        this.cache = cache;
        // Registration comes before loadActivity so the fetched result, written to the cache, is
        // reported back to this presenter.
        cache.addListener(activity, this);
        loadActivity();
    }

    private void loadActivity() {
        // Success goes to the cache, not the presenter. Failure kind 0 only reaches
        // handleNotFound, so other load errors change nothing on screen.
        Communities.getActivity(activity.getId(), new ActivityCallback(cache), new ActivityErrorCallback(this, 0));
    }

    private void reportError(GetSocialError error) {
        getView().showPostError(error);
    }

    private void addComment(GetSocialActivity comment) {
        // Refetches the parent so the cached activity reflects the new comment, then appends the
        // comment locally without reloading the list.
        loadActivity();
        getAdapter().addItems(Collections.singletonList(comment));
        getView().onCommentPosted();
    }

    @Override
    public final void onActivityRemoved(GetSocialActivity e) {
        super.onActivityRemoved(e);
        removed = true;
        cache.remove(e);
    }

    @Override
    public final void onActivityChanged(GetSocialActivity e) {
        // The value stored is derived from the held activity, not from e, and is written before
        // the base class handles the change.
        cache.put(ActivityMapper.withUpdatedComments(activity));
        super.onActivityChanged(e);
    }

    @Override
    public final void setUpView() {
        getView().setUp(permissionPolicy, entityType, sticky);
    }

    @Override
    public final void onValueChanged(Object from, Object to) {
        // A non-null value replaces the held activity and redraws it. A null value closes the view
        // only after a removal was seen.
        GetSocialActivity updated = (GetSocialActivity) to;
        if (updated != null) {
            activity = updated;
            getView().showActivity(activity);
        } else {
            if (removed) {
                getView().close();
            }
        }
    }

    @Override
    public final void loadComments() {
        Communities.getActivities(createQuery(), new ActivityCallback(this, 0), new ActivityErrorCallback(this, 1));
    }

    @Override
    public final GetSocialActivity getActivity() {
        return activity;
    }

    @Override
    public final PagingQuery<ActivitiesQuery> createQuery() {
        // The first page holds at most 15 comments; onCommentsLoaded stores the cursor for the
        // next page.
        return new PagingQuery<>(ActivitiesQuery.commentsToActivity(activity.getId())).withLimit(15);
    }

    // The like is shown at once; the failure callbacks put the previous activity back.
    @Override
    public final void toggleLike() {
        // This pre-toggle snapshot decides which request is sent and is the value restored if the
        // request fails.
        GetSocialActivity activityBeforeLikeUIChanges = activity;
        GetSocialActivity newActivity = ActivityMapper.withToggledLike(activity);
        cache.put(newActivity);

        // Example: if getMyReactions contains "like", removeReaction is sent with error kind 0;
        // otherwise setReaction is sent with kind 1.
        if (activityBeforeLikeUIChanges.getMyReactions().contains("like")) {
            Communities.removeReaction("like", activityBeforeLikeUIChanges.getId(), ActivityPresenter::onReactionRemoved, new ReactionErrorCallback(this, newActivity, activityBeforeLikeUIChanges, 0));
        } else {
            Communities.setReaction("like", activityBeforeLikeUIChanges.getId(), ActivityPresenter::onReactionAdded, new ReactionErrorCallback(this, newActivity, activityBeforeLikeUIChanges, 1));
        }
    }

    /**
     * Success needs no work because the cache already holds the toggled activity.
     */
    private static void onReactionRemoved() {}
    private static void onReactionAdded() {}

    private void handleLoadError(GetSocialError e) {
        if (!handleNotFound(e)) {
            getView().hideLoading();
            getView().showLoadError(e);
        }
    }

    // Restores the previous activity unless it has been replaced since the like change.
    private void onRemoveReactionFailed(GetSocialActivity toggled, GetSocialActivity previous, GetSocialError error) {
        // Compared by reference: a newer value already held, such as one from a later reload, is
        // not overwritten.
        if (toggled == activity) {
            cache.put(previous);
        }
        // The error is shown only when neither the not-found handler nor the base class's common
        // handler has taken it.
        if (!handleNotFound(error) && !handleCommonError(error)) {
            getView().showError(error);
        }
    }

    private boolean handleNotFound(GetSocialError e) {
        // Not found: the activity is dropped from the cache and the error shown, and true tells
        // callers to skip their own handling.
        if (e.getCode() == ErrorCode.ACTIVITY_NOT_FOUND) {
            cache.remove(activity);
            getView().showError(e);
            return true;
        }
        return false;
    }

    private void onCommentsLoaded(PagingResult result) {
        // The cursor is saved before the page is appended so the next request continues from this
        // page.
        nextCursor = result.nextCursor();
        getAdapter().addPage(result.getEntries());
        getView().hideLoading();
    }

    @Override
    public final boolean handleError(GetSocialError error) {
        return handleNotFound(error);
    }

    @Override
    public final void postComment(ActivityContent content) {
        Communities.postActivity(content, PostActivityTarget.comment(activity.getId()), new ActivityCallback(this, 1), new ActivityErrorCallback(this, 2));
    }

    /**
     * Same restore-and-report steps as onRemoveReactionFailed, reached when setting the like
     * fails.
     */
    private void onSetReactionFailed(GetSocialActivity toggled, GetSocialActivity previous, GetSocialError error) {
        if (toggled == activity) {
            cache.put(previous);
        }
        if (!handleNotFound(error) && !handleCommonError(error)) {
            getView().showError(error);
        }
    }

    /**
     * These static methods give the callback classes access to the presenter's private handlers.
     */
    public static void commentPosted(ActivityPresenter presenter, GetSocialActivity activity) {
        presenter.addComment(activity);
    }

    public static void postFailed(ActivityPresenter presenter, GetSocialError error) {
        presenter.reportError(error);
    }

    public static void commentsLoaded(ActivityPresenter presenter, PagingResult result) {
        presenter.onCommentsLoaded(result);
    }

    public static boolean activityLoadFailed(ActivityPresenter presenter, GetSocialError error) {
        return presenter.handleNotFound(error);
    }

    public static void commentsLoadFailed(ActivityPresenter presenter, GetSocialError error) {
        presenter.handleLoadError(error);
    }

    public static void removeReactionFailed(ActivityPresenter presenter, GetSocialActivity newActivity, GetSocialActivity activityBeforeLikeUIChanges, GetSocialError error) {
        presenter.onRemoveReactionFailed(newActivity, activityBeforeLikeUIChanges, error);
    }

    public static void setReactionFailed(ActivityPresenter presenter, GetSocialActivity newActivity, GetSocialActivity activityBeforeLikeUIChanges, GetSocialError error) {
        presenter.onSetReactionFailed(newActivity, activityBeforeLikeUIChanges, error);
    }
}

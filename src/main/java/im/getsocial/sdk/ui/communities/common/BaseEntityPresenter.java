/*
 * Keeps one feed's activities in memory and loads, removes, reports and likes them through the
 * Communities API, reporting back to a bound view, the peer. BaseEntityView's constructor binds
 * itself as the peer, and the peer must be bound before any method here runs, because every
 * success and failure path calls it. Every change to the list goes through ActivityList, which
 * hands the peer a fresh copy. Paging state lives in nextCursor, which is protected so subclasses
 * can set it, and which loadNextPage replaces with each page's cursor.
 */
package im.getsocial.sdk.ui.communities.common;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.ui.communities.internal.mapper.ActivityMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads and changes the activities of one feed; its view (the peer) is told of every change of
 * the list.
 */
public abstract class BaseEntityPresenter<V extends BaseEntityView<?, ?>> {
    protected final PostActivityTarget postActivityTarget;
    /**
     * Cursor of the next page; null or empty means there is none, and loadNextPage then only ends
     * the loading state.
     */
    protected String nextCursor;
    private final ActivityList activityList = new ActivityList();
    private V peer;

    public BaseEntityPresenter(PostActivityTarget postActivityTarget) {
        this.postActivityTarget = postActivityTarget;
    }

    /**
     * The cast is unchecked, so a view of another type is not caught here; it fails only where the
     * peer is used as V.
     */
    @SuppressWarnings("unchecked")
    final void bind(BaseEntityView<?, ?> view) {
        peer = (V) view;
    }

    public V peer() {
        return peer;
    }

    public ActivityList activityList() {
        return activityList;
    }

    public void loadNextPage() {
        if (nextCursor == null || nextCursor.isEmpty()) {
            peer.onLoadingFinished();
            return;
        }
        // The result's cursor replaces the old one before the entries are appended, so a page that
        // comes back with an empty cursor ends paging; failures go to onFailed, which also ends
        // loading.
        Communities.getActivities(pagingQuery().next(nextCursor), result -> {
            nextCursor = result.nextCursor();
            activityList.addAll(result.getEntries());
            peer.onLoadingFinished();
        }, this::onFailed);
    }

    /**
     * Forgets the loaded activities; the next load starts at the first page.
     */
    public void reset() {
        nextCursor = null;
        // Clears the backing list directly, without changed(), so the peer is not told and keeps
        // its last copy until the next change.
        activityList.activities.clear();
    }

    public void deleteActivity(GetSocialActivity activity) {
        // The activity leaves the list only after the server succeeds, and that notifies the peer;
        // an id not in the list leaves the list as is but still notifies.
        Communities.removeActivities(new RemoveActivitiesQuery(Collections.singletonList(activity.getId())),
                () -> activityList.remove(activity.getId()), this::onFailed);
    }

    public void reportActivity(GetSocialActivity activity, ReportingReason reason) {
        // No extra text is sent with the report; success just ends the loading state, since the
        // list does not change.
        Communities.reportActivity(activity.getId(), reason, null, peer::onLoadingFinished, this::onFailed);
    }

    /**
     * Shows the like at once and puts the activity back if the server refuses it.
     */
    public void likeActivity(GetSocialActivity activity) {
        // The mapper's copy goes on screen before the request is sent; the rollback puts back the
        // original object that was passed in.
        activityList.replace(ActivityMapper.withToggledLike(activity));
        FailureCallback rollback = error -> {
            activityList.replace(activity);
            onFailed(error);
        };
        // The choice follows the original's reactions: if they hold like, the like is removed,
        // otherwise it is set. E.g. my reactions {like} sends removeReaction, and on failure the
        // original, still liked, returns to the list.
        if (activity.getMyReactions().contains("like")) {
            Communities.removeReaction("like", activity.getId(), () -> { }, rollback);
        } else {
            Communities.setReaction("like", activity.getId(), () -> { }, rollback);
        }
    }

    private void onFailed(GetSocialError error) {
        // Loading always ends first; the error is shown only when the subclass's handleError
        // returns false.
        peer.onLoadingFinished();
        if (!handleError(error)) {
            peer.showError(error);
        }
    }

    public abstract void updatePermissions();

    /**
     * True when the error needs nothing more shown.
     */
    public abstract boolean handleError(GetSocialError error);

    public abstract PagingQuery<ActivitiesQuery> pagingQuery();

    public abstract void loadActivities();

    public abstract void postActivity(ActivityContent activityContent);

    public final class ActivityList {
        private final List<GetSocialActivity> activities = new ArrayList<>();

        public void addToTop(List<GetSocialActivity> entries) {
            activities.addAll(0, entries);
            changed();
        }

        public void addAll(List<GetSocialActivity> entries) {
            activities.addAll(entries);
            changed();
        }

        public List<GetSocialActivity> getAll() {
            // A read-only view of the live list, so it reflects later changes.
            return Collections.unmodifiableList(activities);
        }

        public GetSocialActivity findById(String id) {
            for (GetSocialActivity activity : activities) {
                if (activity.getId().equals(id)) {
                    return activity;
                }
            }
            return null;
        }

        void replace(GetSocialActivity activity) {
            // When no activity has that id, findById returns null and indexOf gives -1, so nothing
            // changes and the peer is not told.
            int index = activities.indexOf(findById(activity.getId()));
            if (index >= 0) {
                activities.set(index, activity);
                changed();
            }
        }

        void remove(String id) {
            // For an unknown id remove(null) changes nothing, yet changed() still runs.
            activities.remove(findById(id));
            changed();
        }

        private void changed() {
            // A copy is handed over, so the peer can keep it while this list goes on changing.
            peer.onActivitiesChanged(new ArrayList<>(activities));
        }
    }
}

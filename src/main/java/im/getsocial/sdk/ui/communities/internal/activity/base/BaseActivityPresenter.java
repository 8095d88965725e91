/*
 * Drives an ActivityView. attach stores the view and its adapter, then sets up the view, shows the
 * activity and loads its comments, in that order; view and adapter stay null until then.
 * Subclasses supply the activity, the queries, liking and posting, and can pass errors to
 * handleCommonError.
 */
package im.getsocial.sdk.ui.communities.internal.activity.base;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.ui.communities.internal.ActivitiesAdapter;

/**
 * Presents one activity and its comments in an ActivityView.
 */
public abstract class BaseActivityPresenter {
    /**
     * Where the screen posts.
     */
    protected final PostActivityTarget postActivityTarget;
    protected String nextCursor;
    private ActivityView view;
    private ActivitiesAdapter adapter;

    public BaseActivityPresenter(PostActivityTarget postActivityTarget) {
        this.postActivityTarget = postActivityTarget;
    }

    final void attach(ActivityView view, ActivitiesAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
        setUpView();
        view.showActivity(getActivity());
        loadComments();
    }

    public ActivityView getView() {
        return view;
    }

    public ActivitiesAdapter getAdapter() {
        return adapter;
    }

    /**
     * Errors every screen answers alike: without the SDK the screen can do nothing, so it closes.
     */
    public boolean handleCommonError(GetSocialError error) {
        // Only SDK_NOT_INITIALIZED is handled here: it is shown, the screen closes and true is
        // returned; any other code returns false for the caller to handle.
        if (error.getCode() != ErrorCode.SDK_NOT_INITIALIZED) {
            return false;
        }
        view.showError(error);
        view.close();
        return true;
    }

    public void onActivityChanged(GetSocialActivity activity) {
        // Redraws the rows from the adapter's list as it stands.
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes the removed activity or comment out of the list.
     */
    public void onActivityRemoved(GetSocialActivity activity) {
        // Removal matches by id, so a changed copy of the activity still removes it.
        adapter.removeItem(activity);
    }

    public abstract void setUpView();

    public abstract void loadComments();

    public abstract GetSocialActivity getActivity();

    public abstract PagingQuery<ActivitiesQuery> createQuery();

    public abstract void toggleLike();

    public abstract boolean handleError(GetSocialError error);

    public abstract void postComment(ActivityContent content);
}

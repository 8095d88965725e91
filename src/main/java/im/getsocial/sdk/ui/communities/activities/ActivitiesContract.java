package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.ui.communities.common.ActivityListContract;
import im.getsocial.sdk.ui.communities.common.BaseEntityPresenter;
import im.getsocial.sdk.ui.communities.common.BaseEntityView;

/**
 * Groups the router, view and presenter types of the activities screen.
 */
public class ActivitiesContract {

  public static abstract class ActivitiesRouter extends ActivityListContract.ActivityActionsView<ActivitiesViewBase> {

    /**
     * ActivitiesViewBase implements this to receive load-more and refresh requests.
     */
    public interface Listener {

      void onLoadMore();

      void onRefresh();
    }

    public abstract void showEmptyState();

    public abstract void showActivities();

    public abstract void hideLoading();
  }

  public static abstract class ActivitiesViewBase extends BaseEntityView<ActivitiesRouter, ActivitiesPresenterBase> implements ActivitiesRouter.Listener, ActivitiesPresenterBase.Marker {

    public ActivitiesViewBase(ActivitiesRouter router, ActivitiesPresenterBase peer) {
      super(router, peer);
    }
  }

  public static abstract class ActivitiesPresenterBase extends BaseEntityPresenter<ActivitiesViewBase> {

    public ActivitiesPresenterBase(PostActivityTarget target) {
      super(target);
    }

    /**
     * An empty tag interface that ActivitiesViewBase implements.
     */
    public interface Marker {
    }
  }
}

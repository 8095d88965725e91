/*
 * Declares the abstract parts of the activity feed screen: a router that switches the list between
 * loading, empty and filled, a view base tied to a router and a presenter, and a presenter base
 * built from a post target. ActivitiesViewBase takes the list's pull callbacks and the overlay
 * selections through ActivitiesListener, and also implements the presenter's Marker interface.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.ui.communities.common.ActivityListContract;
import im.getsocial.sdk.ui.communities.common.BaseEntityPresenter;
import im.getsocial.sdk.ui.communities.common.BaseEntityView;
import im.getsocial.sdk.ui.communities.internal.likes.LikeItem;
import im.getsocial.sdk.ui.communities.internal.reactions.Reaction;

public class ActivitiesContract {

  /**
   * Extends the shared activity-actions view, typed to this screen's view base, and adds the three
   * display switches that the view calls when the list changes.
   */
  public static abstract class ActivitiesRouter extends ActivityListContract.ActivityActionsView<ActivitiesViewBase> {

    /**
     * ActivitiesView handles onRefresh by resetting the presenter and reloading it, and handles
     * onLoadMore by asking the presenter for the next page.
     */
    public interface Listener {

      void onLoadMore();

      void onRefresh();
    }

    public abstract void showEmptyState();

    public abstract void showActivities();

    public abstract void hideLoading();
  }

  /**
   * What the feed's views report: pulls of the list and the items picked in its overlay.
   */
  public interface ActivitiesListener extends ActivitiesRouter.Listener {

    void onLikeItemSelected(LikeItem item);

    void onReactionSelected(Reaction reaction);
  }

  public static abstract class ActivitiesViewBase extends BaseEntityView<ActivitiesRouter, ActivitiesPresenterBase> implements ActivitiesListener, ActivitiesPresenterBase.Marker {

    public ActivitiesViewBase(ActivitiesRouter router, ActivitiesPresenterBase peer) {
      super(router, peer);
    }
  }

  public static abstract class ActivitiesPresenterBase extends BaseEntityPresenter<ActivitiesViewBase> {

    /**
     * ActivitiesPresenter reads the target kept here to choose permissions and to decide where new
     * posts go.
     */
    public ActivitiesPresenterBase(PostActivityTarget target) {
      super(target);
    }

    /**
     * Declares no methods; ActivitiesViewBase implements it only as a tag.
     */
    public interface Marker {
    }
  }
}

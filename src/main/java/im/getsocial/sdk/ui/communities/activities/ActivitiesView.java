/*
 * The concrete feed view: it turns list pulls into presenter calls, mirrors the presenter's list
 * in the router, and asks the router for dialogs, placeholders and scrolling. setPermissions
 * stores the latest permission policy, entity type and membership, and openComments later passes
 * them on. Gestures on an activity arrive through the inner ActivityActionHandler, which forwards
 * most of them to base view methods. Likes and opening comments first go to uiActionListener with
 * a pending action that runs only when the host proceeds.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Mention;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.ui.UiAction;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ActivityActions;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ConfirmCallback;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ReportCallback;
import im.getsocial.sdk.ui.communities.activities.ActivitiesContract.ActivitiesPresenterBase;
import im.getsocial.sdk.ui.communities.activities.ActivitiesContract.ActivitiesRouter;
import im.getsocial.sdk.ui.communities.activities.ActivitiesContract.ActivitiesViewBase;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;
import im.getsocial.sdk.ui.internal.ActivityViewFactory;
import im.getsocial.sdk.ui.internal.config.InternalConfig;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ActivitiesView extends ActivitiesViewBase {

  /**
   * Null until setPermissions runs, and openComments passes these three fields as they stand, so
   * comments opened before that get null, null and false.
   */
  private PermissionPolicy permissions;
  private CommunitiesEntityType entityType;
  private boolean isMember;

  private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

  public ActivitiesView(ActivitiesRouter router, ActivitiesPresenterBase peer) {
    super(router, peer);
  }

  @Override
  public final void onLoadMore() {
    // Paging state lives in the presenter; the view only forwards the request.
    presenter().loadNextPage();
  }

  @Override
  public final void onRefresh() {
    // Shows the spinner, resets the presenter, then reloads the announcements and the first page;
    // onActivitiesChanged hides the spinner when the list changes.
    router().showLoading();
    presenter().reset();
    presenter().loadActivities();
  }

  @Override
  public final void onActivitiesChanged(List<GetSocialActivity> activities) {
    router().hideLoading();
    router().setActivities(activities);
    // An empty list switches to the empty state; otherwise the empty view is hidden and the list
    // is shown, so repeated calls can flip between the two.
    if (activities.isEmpty()) {
      router().showEmptyState();
    } else {
      router().hideEmptyView();
      router().showActivities();
    }
  }

  @Override
  public final void showEmptyState() {
    router().showEmptyState();
  }

  @Override
  public final void onLoadFailed(GetSocialError e) {
    // The error is always shown, but the full-screen placeholder appears only when no activities
    // are loaded; a failed load with 10 activities already listed keeps them on screen.
    showError(e);
    if (!presenter().activityList().getAll().isEmpty()) {
      return;
    }
    router().showPlaceholder(localization.strings().errorTitle, localization.strings().errorMessage,
        InternalConfig.getInstance().uiConfig().placeholders().errorState().icon());
  }

  @Override
  public final void onClosed() {
  }

  @Override
  public final void onActivityPosted() {
    // Runs after the new post has been put at the top of the list, so scrolling to the top brings
    // it into view.
    router().clearInput();
    router().hideKeyboard();
    router().scrollToTop();
  }

  @Override
  public void onResumed() {

  }

  @Override
  public void onPaused() {

  }

  @Override
  public final String getTitle() {
    return localization.strings().activitiesTitle;
  }

  @Override
  public final String getScreenName() {
    // A fixed screen name, kept apart from the localized title.
    return "activities";
  }

  @Override
  public final ActivityActions createActivityActions() {
    // Each call makes a new handler bound to this view.
    return new ActivityActionHandler();
  }

  @Override
  public final void onDeleteActivity(GetSocialActivity activity) {
    // Deletion happens only after the user confirms; the menu closes after the presenter has been
    // asked to delete.
    router().showConfirmDialog(localization.strings().deleteActivityConfirmation, new ConfirmCallback() {
      @Override
      public final void onConfirm() {
        presenter().deleteActivity(activity);
        router().closeMenu();
      }
    });
  }

  @Override
  public final void onReportActivity(GetSocialActivity activity) {
    router().showReportDialog(new ReportCallback() {
      @Override
      public final void onReport(ReportingReason reason) {
        // Loading is shown as soon as a reason is picked, before the presenter sends the report.
        router().showLoading();
        presenter().reportActivity(activity, reason);
      }
    });
  }

  @Override
  public final void onOpened() {
  }

  @Override
  public final void requestPostActivity(UiAction.Pending pendingAction) {
    // The host decides through uiActionListener whether and when pendingAction runs.
    uiActionListener.onUiAction(UiAction.POST_ACTIVITY, pendingAction);
  }

  @Override
  public final void setPermissions(PermissionPolicy permissions, CommunitiesEntityType entityType, boolean userIsMember) {
    // Posting is only ever enabled here, never disabled, so a later policy without POST leaves an
    // earlier enablement in place.
    if (permissions.hasPermission(CommunitiesAction.POST)) {
      enablePosting();
    }
    isMember = userIsMember;
    this.entityType = entityType;
    this.permissions = permissions;
    // The router gets the same three values that are stored above, so its controls match what
    // openComments later passes on.
    router().applyPermissions(permissions, entityType, userIsMember);
  }

  public final class ActivityActionHandler extends ActivityActions {

    /**
     * Private constructor, so handlers come only from createActivityActions.
     */
    private ActivityActionHandler() {}

    @Override
    public final void onReactionsClicked(GetSocialActivity activity) {
      ActivitiesView.this.showReactions(activity);
    }

    @Override
    public final void onShowMenu(GetSocialActivity activity) {
      ActivitiesView.this.showActivityMenu(activity);
    }

    @Override
    public final void onMediaClicked(GetSocialActivity activity) {
      ActivitiesView.this.openMedia(activity);
    }

    @Override
    public final void onLikeClicked(GetSocialActivity activity) {
      // The like is deferred through uiActionListener, and updateActivity runs only if the host
      // proceeds.
      uiActionListener.onUiAction(UiAction.LIKE_ACTIVITY, () -> updateActivity(activity));
    }

    @Override
    public final void onActivityClicked(GetSocialActivity activity) {
      // Tapping the activity body and tapping its comments both open the comments.
      ActivitiesView.this.openComments(activity);
    }

    @Override
    public final void onCommentsClicked(GetSocialActivity activity) {
      ActivitiesView.this.openComments(activity);
    }

    @Override
    public final void onCommentActivity(GetSocialActivity activity) {
      router().startComment(activity);
    }

    @Override
    public final void onUserClicked(User user) {
      ActivitiesView.this.showUser(user);
    }

    @Override
    public final void onMentionClicked(Mention mention) {
      ActivitiesView.this.showMention(mention);
    }

    @Override
    public final void onLinkClicked(String url) {
      ActivitiesView.this.openLink(url);
    }

    /**
     * A static bridge that lets package code run the private updateActivity on a given handler.
     */
    static void forwardUpdateActivity(ActivityActionHandler handler, GetSocialActivity activity) {
      handler.updateActivity(activity);
    }

    private void updateActivity(GetSocialActivity activity) {
      // Asks the presenter to like the activity, then redraws the row from the list's entry found
      // by id, so the router shows the list's state and not the tapped object.
      presenter().likeActivity(activity);

      router().refreshActivity(presenter().activityList().findById(activity.getId()));
    }
  }

  private void openComments(GetSocialActivity activity) {
    // Nothing happens when the router is not active, so taps on an inactive screen open nothing.
    if (router().isActive()) {
      uiActionListener.onUiAction(UiAction.OPEN_COMMENTS, new UiAction.Pending() {
        @Override
        public void proceed() {
          // The getInstance result is discarded; openComments is called statically with this view,
          // the presenter and the stored permission fields.
          ActivityViewFactory.getInstance();
          ActivityViewFactory.openComments(ActivitiesView.this, activity,
                  presenter(), permissions, entityType, isMember);
        }
      });
    }
  }
}

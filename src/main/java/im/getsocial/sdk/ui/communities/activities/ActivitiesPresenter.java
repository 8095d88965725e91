/*
 * Loads and posts feed activities for one PostActivityTarget through the Communities API, then
 * puts the results into the shared activity list and tells the view peer. updatePermissions picks
 * a PermissionPolicy from the target type, and for a topic or group with a non-empty id it fetches
 * that entity first. loadActivities asks for announcements and the first page in parallel, and a
 * two-slot PostActionState fixes the order in which they are applied. The static forward* helpers
 * let other code in the package reach the private callbacks.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.ActivityQueries;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.ui.communities.activities.ActivitiesContract.ActivitiesPresenterBase;
import im.getsocial.sdk.ui.communities.permissions.CommunitySettings;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;
import im.getsocial.sdk.ui.internal.concurrent.PostActionState;

import java.util.Collections;
import java.util.List;

public class ActivitiesPresenter extends ActivitiesPresenterBase implements ActivitiesPresenterCallbacks {

  /**
   * Supplies the ActivitiesQuery that both the announcements request and the paged activities
   * request are built from.
   */
  final ActivitiesDataSource dataSource;

  public ActivitiesPresenter(PostActivityTarget postActivityTarget, ActivitiesDataSource dataSource) {
    super(postActivityTarget);
    this.dataSource = dataSource;
  }

  @Override
  public final void updatePermissions() {
    final CommunitiesEntityType type = postActivityTarget.type();
    // A USER target is decided locally. The current user gets ALLOW_ALL on their own feed; anyone
    // else, or no signed-in user, gets ALLOW_INTERACT. Membership is always passed as true.
    if (type == CommunitiesEntityType.USER) {
      final String userId = postActivityTarget.id();
      final PermissionPolicy permissionPolicy;
      final User currentUser = GetSocial.getCurrentUser();
      if (currentUser != null && currentUser.getId().equals(userId)) {  // current user has all permissions for it's own activities
        permissionPolicy = PermissionPolicy.ALLOW_ALL;
      } else {
        permissionPolicy = PermissionPolicy.ALLOW_INTERACT;
      }
      peer().setPermissions(permissionPolicy, type, true);
    } else if (type == CommunitiesEntityType.APP) {
      peer().setPermissions(PermissionPolicy.ALLOW_ALL, type, true);
    } else if (type == CommunitiesEntityType.TOPIC && !postActivityTarget.id().isEmpty()) {
      // A topic or group needs a network round trip to read its settings. An empty id skips the
      // fetch and falls through to ALLOW_INTERACT.
      Communities.getTopic(postActivityTarget.id(), topic -> applyTopicPermissions(type, topic), this::reportLoadError);
    } else if (type == CommunitiesEntityType.GROUP && !postActivityTarget.id().isEmpty()) {
      Communities.getGroup(postActivityTarget.id(), group -> applyGroupPermissions(type, group), this::reportLoadError);
    } else {
      peer().setPermissions(PermissionPolicy.ALLOW_INTERACT, type, true);
    }
  }

  private void applyGroupPermissions(CommunitiesEntityType type, Group group) {
    // Membership is true only when the group returns a membership object, so a non-member gets the
    // group's settings but with userIsMember false.
    peer().setPermissions(new CommunitySettings(group.getSettings()), type, group.getMembership() != null);
  }

  private void reportLoadError(GetSocialError e) {
    peer().showError(e);
  }

  private void applyTopicPermissions(CommunitiesEntityType type, Topic topic) {
    peer().setPermissions(new CommunitySettings(topic.getSettings()), type, true);
  }

  @Override
  public final boolean handleError(GetSocialError error) {
    // Returns false for every error.
    return false;
  }

  @Override
  public final PagingQuery<ActivitiesQuery> pagingQuery() {
    // Requests pages of at most 25 activities, built from the data source's current query.
    return new PagingQuery<>(dataSource.getQuery()).withLimit(25);
  }

  @Override
  public void loadActivities() {
    // announcements go to slot 0 and the first activities page to slot 1, so both are applied in that order
    PostActionState dispatcher = new PostActionState(2);
    ActivitiesQuery activitiesQuery = dataSource.getQuery();
    // The announcements query reuses the target and the author of the activities query, so both
    // lists cover the same feed.
    Communities.getAnnouncements(
        ActivityQueries.toAnnouncementsQuery(ActivityQueries.targetOf(activitiesQuery), ActivityQueries.authorOf(activitiesQuery)),
        announcements -> onAnnouncementsLoaded(dispatcher, announcements),
        e -> reportAnnouncementsError(dispatcher, e)
    );
    Communities.getActivities(
        pagingQuery(),
        result -> dispatcher.submit(1, () -> onPageLoaded(result)),
        e -> dispatcher.submit(1, () -> onActivitiesError(e))
    );
  }

  private void onAnnouncementsLoaded(PostActionState dispatcher, List<GetSocialActivity> announcements) {
    dispatcher.submit(0, () -> activityList().addToTop(announcements));
  }

  private void reportAnnouncementsError(PostActionState dispatcher, GetSocialError e) {
    // countDown settles slot 0 without adding anything, so a failed announcements call does not
    // hold back the activities page.
    dispatcher.countDown();
    peer().showError(e);
  }

  private void onPageLoaded(PagingResult<GetSocialActivity> result) {
    // Saves the cursor for the next page request, then appends the entries below any announcements
    // that slot 0 already placed on top.
    nextCursor = result.nextCursor();
    activityList().addAll(result.getEntries());
    peer().onLoadingFinished();
  }

  private void onActivitiesError(GetSocialError e) {
    // Loading is ended before the failure is reported, so the view can then decide whether to show
    // the error placeholder.
    peer().onLoadingFinished();
    peer().onLoadFailed(e);
  }

  @Override
  public final void postActivity(ActivityContent activityContent) {
    CommunitiesEntityType entityType = postActivityTarget.type();
    // An APP target posts to the timeline instead of to itself; every other type posts to its own
    // target.
    PostActivityTarget target = entityType == CommunitiesEntityType.APP ? PostActivityTarget.timeline() : postActivityTarget;
    Communities.postActivity(activityContent, target, this::onActivityPosted, e -> peer().onPostFailed(e));
  }

  private void onActivityPosted(GetSocialActivity activity) {
    // A new post is added at the top without reloading the list; the view then clears the input
    // and scrolls up to it.
    activityList().addToTop(Collections.singletonList(activity));
    peer().onActivityPosted();
  }

  @Override
  public final void submitAnnouncements(PostActionState state, List announcements) {
    onAnnouncementsLoaded(state, announcements);
  }

  @Override
  public final void onTopicLoaded(CommunitiesEntityType type, Topic topic) {
    applyTopicPermissions(type, topic);
  }

  /**
   * Static bridges take the presenter as an argument, so other package code can invoke its private
   * callbacks.
   */
  static void forwardOnActivityPosted(ActivitiesPresenter presenter, GetSocialActivity activity) {
    presenter.onActivityPosted(activity);
  }

  static void forwardReportPostError(ActivitiesPresenter presenter, GetSocialError e) {
    presenter.peer().onPostFailed(e);
  }

  static void forwardReportLoadError(ActivitiesPresenter presenter, GetSocialError e) {
    presenter.reportLoadError(e);
  }

  static void forwardReportAnnouncementsError(ActivitiesPresenter presenter, GetSocialError e) {
    presenter.peer().showError(e);
  }

  /**
   * Unlike a direct call to onActivitiesError, this sends the error through slot 1 of the given
   * dispatcher, so it keeps its place after the announcements.
   */
  static void forwardOnActivitiesError(ActivitiesPresenter presenter, PostActionState dispatcher, GetSocialError e) {
    dispatcher.submit(1, () -> presenter.onActivitiesError(e));
  }
}

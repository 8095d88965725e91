package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.auth.session.SessionProvider;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.core.requests.BaseRequest;
import im.getsocial.sdk.internal.media.model.MediaScope;
import im.getsocial.sdk.internal.media.validation.AvatarChecker;

/**
 * Creates a group for the current session. The avatar check and the token read run inside the
 * builder lambda, not directly in createGroup.
 */
public class CreateGroupRequest extends BaseRequest {

  @Inject
  public SessionProvider session;

  public final void createGroup(final GroupContent groupContent, final Callback<Group> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildCreate(groupContent), onSuccess, onFailure);
  }

  private AsyncResult buildCreate(final GroupContent groupContent) {
    // The avatar is checked against the activity-feed media scope before the session token is read
    // or the service call is built.
    AvatarChecker.check(groupContent.getAvatar(), MediaScope.ACTIVITY_FEED);
    final String userId = session.token();
    return service().createGroup(groupContent, userId);
  }
}

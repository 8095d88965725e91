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

public class GroupContentRequest extends BaseRequest {

  @Inject
  public SessionProvider session;

  /**
   * The builder takes content first and topic second, the reverse of submit's order. Keep the two
   * in step when editing.
   */
  public final void submit(final String topicId, final GroupContent groupContent, final Callback<Group> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildSubmit(groupContent, topicId), onSuccess, onFailure);
  }

  /**
   * This is the same avatar check as group creation. It runs before the session token is read and
   * the content is submitted.
   */
  private AsyncResult buildSubmit(final GroupContent groupContent, final String topicId) {
    AvatarChecker.check(groupContent.getAvatar(), MediaScope.ACTIVITY_FEED);
    return service().submitContent(topicId, groupContent, session.token());
  }
}

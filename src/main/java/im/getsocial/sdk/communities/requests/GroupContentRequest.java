package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.media.model.UploadTarget;
import im.getsocial.sdk.internal.media.upload.MediaUploader;

import java.util.UUID;

public class GroupContentRequest extends UseCase {

  /**
   * The builder takes content first and group id second, the reverse of updateGroup's order. Keep the two
   * in step when editing.
   */
  public final void updateGroup(final String groupId, final GroupContent groupContent, final Callback<Group> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildUpdateGroup(groupContent, groupId), onSuccess, onFailure);
  }

  /**
   * This is the same avatar upload as group creation. It runs before the content is submitted.
   */
  private AsyncResult buildUpdateGroup(final GroupContent groupContent, final String groupId) {
    MediaUploader.upload(groupContent.getAvatar(), UploadTarget.ACTIVITY_FEED);
    return api().updateGroup(groupId, groupContent, UUID.randomUUID().toString());
  }
}

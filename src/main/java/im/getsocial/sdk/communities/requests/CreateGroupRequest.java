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

/**
 * Creates a group for the current session. The avatar upload and the request run inside the
 * builder lambda, not directly in createGroup.
 */
public class CreateGroupRequest extends UseCase implements CreateGroupRequestBuilder {

  public final void createGroup(final GroupContent groupContent, final Callback<Group> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildCreate(groupContent), onSuccess, onFailure);
  }

  private AsyncResult buildCreate(final GroupContent groupContent) {
    // The avatar is uploaded for the activity-feed target before the service call is built; each
    // group gets a key of its own, so that the backend keeps every group created.
    MediaUploader.upload(groupContent.getAvatar(), UploadTarget.ACTIVITY_FEED);
    final String idempotencyKey = UUID.randomUUID().toString();
    return api().createGroup(groupContent, idempotencyKey);
  }

  @Override
  public final Object buildCreateGroupRequest(GroupContent groupContent) {
    return buildCreate(groupContent);
  }
}

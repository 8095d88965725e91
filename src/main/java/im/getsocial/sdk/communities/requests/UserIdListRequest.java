package im.getsocial.sdk.communities.requests;

import callbacks.UseCaseStep;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public final class UserIdListRequest extends UseCase implements BlockUsersRequestBuilder {

  public final void blockUsers(UserIdList userIdList, CompletionCallback callback, FailureCallback failureCallback) {
    // Completion only, so no value is returned to the caller. The list is wrapped in a new
    // UseCaseStep per call.
    execute(new UseCaseStep(this, userIdList), callback, failureCallback);
  }

  private VoidResult buildRequest(UserIdList userIdList) {
    return api().blockUsers(userIdList);
  }

  /* synthetic access */
  public static VoidResult createUserIdListRequest(UserIdListRequest userIdListRequest, UserIdList userIdList) {
    // Public static bridge into the private buildRequest.
    return userIdListRequest.buildRequest(userIdList);
  }

  @Override
  public final Object buildBlockUsersRequest(UserIdList userIdList) {
    return buildRequest(userIdList);
  }
}

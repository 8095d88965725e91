/*
 * Fetches a page of blocked users through the API's getBlockedUsers. getBlockedUsers passes
 * execute a UseCaseStep bound to this instance and the paging query, and the static bridge reaches
 * the private buildRequest that makes the API call.
 */
package im.getsocial.sdk.communities.requests;

import callbacks.UseCaseStep;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class UsersPageRequest extends UseCase {

  public UsersPageRequest() {
  }

  /**
   * The same UseCaseStep type is used by UserIdListRequest. Here it wraps a
   * SimplePagingQuery and yields a page of User.
   */
  public final void getBlockedUsers(SimplePagingQuery pagingQuery, Callback<PagingResult<User>> callback, FailureCallback failureCallback) {
    execute(new UseCaseStep(this, pagingQuery), callback, failureCallback);
  }

  private AsyncResult buildRequest(SimplePagingQuery pagingQuery) {
    // Passes the paging query to the API unchanged and returns its async result as is.
    return api().getBlockedUsers(pagingQuery);
  }

  /* synthetic access */
  public static AsyncResult createBlockedUsersRequest(UsersPageRequest usersPageRequest, SimplePagingQuery simplePagingQuery) {
    return usersPageRequest.buildRequest(simplePagingQuery);
  }
}

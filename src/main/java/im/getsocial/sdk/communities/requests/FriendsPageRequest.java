/*
 * Fetches one page of friends. getFriends wraps the paging query in a DeferredCall bound to this
 * instance and passes it with the callbacks to execute. The static bridge reaches the private
 * buildRequest, which hands the query to the API.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import deferred.DeferredCall;

public final class FriendsPageRequest extends UseCase {

  public FriendsPageRequest() {
  }

  public final void getFriends(PagingQuery<FriendsQuery> queryPagingQuery, Callback<PagingResult<User>> callback, FailureCallback failureCallback) {
    execute(new DeferredCall(this, queryPagingQuery), callback, failureCallback);
  }

  /**
   * The parameter is a raw PagingQuery, so the FriendsQuery type argument from getFriends is not
   * kept here.
   */
  private AsyncResult buildRequest(PagingQuery simplePagingQuery) {
    return api().getFriends(simplePagingQuery);
  }

  /* synthetic access */
  public static AsyncResult createFriendsRequest(FriendsPageRequest friendsPageRequest, PagingQuery pagingQuery) {
    return friendsPageRequest.buildRequest(pagingQuery);
  }
}

/*
 * Fetches one page of suggested friends. getSuggestedFriends gives execute an EventTask bound to
 * this instance and the paging query. The private buildRequest holds the API call and is reached
 * both by the static bridge and by buildSuggestedFriendsRequest.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import app.events.db.EventTask;

public final class SuggestedFriendsPageRequest extends UseCase implements SuggestedFriendsRequestBuilder {

  public SuggestedFriendsPageRequest() {
  }

  public final void getSuggestedFriends(SimplePagingQuery pagingQuery, Callback<PagingResult<SuggestedFriend>> callback, FailureCallback failureCallback) {
    execute(new EventTask(this, pagingQuery), callback, failureCallback);
  }

  private AsyncResult buildRequest(SimplePagingQuery simplePagingQuery) {
    // Returns the API's async result as is. No checks happen here.
    return api().getSuggestedFriends(simplePagingQuery);
  }

  /* synthetic access */
  public static AsyncResult createSuggestedFriendsRequest(SuggestedFriendsPageRequest suggestedFriendsPageRequest, SimplePagingQuery simplePagingQuery) {
    return suggestedFriendsPageRequest.buildRequest(simplePagingQuery);
  }

  @Override
  public final Object buildSuggestedFriendsRequest(SimplePagingQuery simplePagingQuery) {
    // Returns the same result as buildRequest, typed as Object for the interface.
    return buildRequest(simplePagingQuery);
  }
}

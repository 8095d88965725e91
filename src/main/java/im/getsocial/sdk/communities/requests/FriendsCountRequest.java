package im.getsocial.sdk.communities.requests;

import handlers.CountRequestStep;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public final class FriendsCountRequest extends UseCase {

  public FriendsCountRequest() {
  }

  public final void getFriendsCount(FriendsQuery query, Callback<Integer> callback, FailureCallback failureCallback) {
    // Same shape as FollowersCountRequest. The query is wrapped in a new CountRequestStep, and the
    // count arrives as an Integer.
    execute(new CountRequestStep(this, query), callback, failureCallback);
  }

  private AsyncResult buildRequest(FriendsQuery query) {
    return api().getFriendsCount(query);
  }

  /* synthetic access */
  public static AsyncResult createFriendsCountRequest(FriendsCountRequest friendsCountRequest, FriendsQuery friendsQuery) {
    // Public static bridge into the private buildRequest, for callers outside this class.
    return friendsCountRequest.buildRequest(friendsQuery);
  }
}

/*
 * Fetches users by id list, by page or as a count. getUsers and buildUsersByIdsRequest share
 * buildGetUsers, while loadPage and loadCount are the hooks the PagedQueryClient base class calls.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.internal.AsyncResult;

import java.util.Collections;
import java.util.Map;

public final class GetUsersRequest extends PagedQueryClient implements UsersByIdsRequestBuilder {

  public final void getUsers(final UserIdList userIdList, final Callback<Map<String, User>> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildGetUsers(userIdList), onSuccess, onFailure);
  }

  private AsyncResult buildGetUsers(final UserIdList userIdList) {
    // An empty id list yields an already successful empty map and makes no API call; a null list
    // would throw here instead.
    if (userIdList.getUserIds().isEmpty()) {
      return AsyncResult.success(Collections.<String, User>emptyMap());
    }

    return api().getUsersByIds(userIdList);
  }

  @Override
  public final AsyncResult loadPage(PagingQuery pagingQuery) {
    // The paging query is passed to the API unchanged, with no check.
    return api().getUsers(pagingQuery);
  }

  @Override
  public final AsyncResult loadCount(Object query) {
    // query must be a UsersQuery; any other type fails here with ClassCastException.
    return api().getUsersCount((UsersQuery) query);
  }

  @Override
  public final Object buildUsersByIdsRequest(UserIdList userIdList) {
    // Same empty-list short-circuit as getUsers, but the result is returned to the caller rather
    // than passed to callbacks.
    return buildGetUsers(userIdList);
  }
}

/*
 * Loads a page of chats for a simple paging query through execute and delivers a PagingResult of
 * Chat to the success callback.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class GetChatsRequest extends UseCase {

  public final void getChats(SimplePagingQuery query, final Callback<PagingResult<Chat>> onSuccess, final FailureCallback onFailure) {
    // The query is neither checked nor copied here; the lambda passes it on when execute runs it.
    execute(() -> buildGetChats(query), onSuccess, onFailure);
  }

  private AsyncResult buildGetChats(final SimplePagingQuery pagingQuery) {
    return api().getChats(pagingQuery);
  }
}

/*
 * Loads a page of chat messages for a paging query. getChatMessages runs the API call through
 * execute and callbacks, while buildChatMessagesRequest hands the same AsyncResult back as a plain
 * Object to ChatMessagesRequestBuilder callers.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.ChatMessagesPagingResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class GetChatMessagesRequest extends UseCase implements ChatMessagesRequestBuilder {

  public final void getChatMessages(final ChatMessagesPagingQuery pagingQuery, final Callback<ChatMessagesPagingResult> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildChatMessages(pagingQuery), onSuccess, onFailure);
  }

  private AsyncResult buildChatMessages(final ChatMessagesPagingQuery pagingQuery) {
    return api().getChatMessages(pagingQuery);
  }

  @Override
  public final Object buildChatMessagesRequest(ChatMessagesPagingQuery query) {
    // The query is not checked on this path and goes to the API as given.
    return buildChatMessages(query);
  }
}

/*
 * Fetches a topic by id. getTopic rejects a null or empty id before any API call, while
 * buildByIdRequest goes straight to buildGetTopic without that check.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class GetTopicRequest extends UseCase implements ByIdRequestBuilder {
  public final void getTopic(final String topicId, final Callback<Topic> onSuccess, final FailureCallback onFailure) {
    // For example, an id of "" fails here with code 204 on the calling thread, and the method
    // returns before execute is reached.
    if (topicId == null || topicId.isEmpty()) {
      onFailure.onFailure(new GetSocialError(204, "TopicId cannot be empty"));
      return;
    }

    execute(() -> buildGetTopic(topicId), onSuccess, onFailure);
  }

  private AsyncResult buildGetTopic(final String topicId) {
    return api().getTopic(topicId);
  }

  @Override
  public final Object buildByIdRequest(String topicId) {
    return buildGetTopic(topicId);
  }
}

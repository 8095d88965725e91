/*
 * Runs a paged search for a SearchQuery through execute and delivers a SearchResult to the success
 * callback.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.communities.SearchQuery;
import im.getsocial.sdk.communities.SearchResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class SearchRequest extends UseCase {

  public final void search(final PagingQuery<SearchQuery> query, final Callback<SearchResult> onSuccess, final FailureCallback onFailure) {
    execute(() -> buildSearch(query), onSuccess, onFailure);
  }

  /**
   * The parameter is a raw PagingQuery, so the SearchQuery type argument from search is dropped
   * here; the query itself is passed on unchanged.
   */
  private AsyncResult buildSearch(final PagingQuery query) {
    return api().search(query);
  }
}

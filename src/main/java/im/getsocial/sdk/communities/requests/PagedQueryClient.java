/*
 * Gives list endpoints a shared wrapper for page and count requests, leaving the actual loading to
 * loadPage and loadCount. The count task can also be obtained without callbacks through
 * buildCountRequest.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;

/**
 * Subclasses supply loadPage and loadCount. The public fetch methods run them through execute with
 * the caller's callbacks.
 */
public abstract class PagedQueryClient<Query, Res> extends UseCase implements CountRequestBuilder {

    private Task queryPage(final PagingQuery query) {
        return loadPage(query);
    }

    public final void fetchPage(PagingQuery<Query> query, Callback<PagingResult<Res>> success, FailureCallback failure) {
        // queryPage runs only when execute invokes the lambda.
        execute(() -> queryPage(query), success, failure);
    }

    public abstract AsyncResult<PagingResult<Res>> loadPage(PagingQuery<Query> query);

    private Task queryCount(final Object query) {
        // The cast is unchecked under erasure, so an argument of the wrong type passes here and
        // fails only where the subclass uses it.
        return loadCount((Query) query);
    }

    public final void fetchItemCount(Query query, Callback<Integer> success, FailureCallback failure) {
        execute(() -> queryCount(query), success, failure);
    }

    public abstract AsyncResult<Integer> loadCount(Query query);

    @Override
    public final Object buildCountRequest(Object query) {
        // Returns the count task without executing it, so callers run it themselves.
        return queryCount(query);
    }
}

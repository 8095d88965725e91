/*
 * Counts the followers matching a query. getFollowersCount hands execute a CountRequestStep bound
 * to this instance and the query. The API call lives in the private buildRequest, which is reached
 * both by the static bridge and by buildFollowersCountRequest.
 */
package im.getsocial.sdk.communities.requests;

import handlers.CountRequestStep;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class FollowersCountRequest extends UseCase implements FollowersCountRequestBuilder
{
    /**
     * Each call wraps the query in a new CountRequestStep bound to this instance. The count reaches
     * callback as an Integer.
     */
    public final void getFollowersCount(FollowersQuery followQuery, Callback<Integer> callback, FailureCallback failureCallback)
    {
        execute(new CountRequestStep(this, followQuery), callback, failureCallback);
    }

    /* synthetic access */
    public static AsyncResult createFollowersRequest(FollowersCountRequest followersCountRequest, FollowersQuery followQuery) {
        return followersCountRequest.buildRequest(followQuery);
    }

    private AsyncResult buildRequest(FollowersQuery query) {
        // The query goes to the API unchanged, and its async result is returned as is.
        return api().getFollowersCount(query);
    }

    @Override
    public final Object buildFollowersCountRequest(FollowersQuery query) {
        return buildRequest(query);
    }
}

package im.getsocial.sdk.communities.requests;

import handlers.OnErrorListener;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public class FollowersCountRequest extends UseCase
{
    /**
     * Each call wraps the query in a new OnErrorListener bound to this instance. The count reaches
     * callback as an Integer.
     */
    public final void getFollowersCount(FollowQuery followQuery, Callback<Integer> callback, FailureCallback failureCallback)
    {
        executeForResult(new OnErrorListener(this, followQuery), callback, failureCallback);
    }

    /* synthetic access */
    public static AsyncResult createFollowersRequest(FollowersCountRequest followersCountRequest, FollowQuery followQuery) {
        // Public static bridge into the private buildRequest, so code outside this class can reach
        // it.
        return followersCountRequest.buildRequest(followQuery);
    }

    private AsyncResult buildRequest(FollowQuery query) {
        return api().getFollowersCount(query);
    }
}

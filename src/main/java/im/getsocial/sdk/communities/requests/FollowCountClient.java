package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;

/**
 * Gets the follow count for a query. The API call runs only when execute invokes the lambda.
 */
public class FollowCountClient extends UseCase {

    private Task requestFollowCount(FollowQuery followQuery) {
        return api().follow(followQuery);
    }

    public final void getFollowCount(FollowQuery followQuery, Callback<Integer> success, FailureCallback failure) {
        execute(() -> requestFollowCount(followQuery), success, failure);
    }
}

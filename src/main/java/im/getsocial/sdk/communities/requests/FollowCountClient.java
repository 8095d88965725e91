package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;

/**
 * Follows the entities of a query; the count is of the entities followed. The API call runs only when execute invokes the lambda.
 */
public class FollowCountClient extends UseCase {

    private Task requestFollow(FollowQuery followQuery) {
        return api().follow(followQuery);
    }

    public final void follow(FollowQuery followQuery, Callback<Integer> success, FailureCallback failure) {
        execute(() -> requestFollow(followQuery), success, failure);
    }
}

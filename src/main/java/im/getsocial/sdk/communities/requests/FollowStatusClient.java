/*
 * Reports, for each target of a follow query, whether the source user follows it, and skips the
 * API when the query names no targets.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.ActivityQueries;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import java.util.Collections;
import java.util.Map;

public class FollowStatusClient extends UseCase {

    public final void getFollowStatuses(UserId sourceUser, FollowQuery query, Callback<Map<String, Boolean>> success, FailureCallback failure) {
        // The arguments are passed in reverse order, because requestFollowStatuses takes the query
        // first.
        execute(() -> requestFollowStatuses(query, sourceUser), success, failure);
    }

    private Task requestFollowStatuses(FollowQuery query, UserId sourceUser) {
        if (ActivityQueries.targetsOf(query).getIds().isEmpty()) {
            // An empty target list gives an immediate success with an empty map and no network
            // call.
            return AsyncResult.success(Collections.emptyMap());
        }

        return api().isFollowing(sourceUser, query);
    }
}

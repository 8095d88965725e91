/*
 * Pairs a request class with its argument as a Task; call() casts target and argument back by kind
 * and asks the matching static builder for the request.
 */
package deferred;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.communities.requests.ActivityIdRequest;
import im.getsocial.sdk.communities.requests.FriendsPageRequest;
import im.getsocial.sdk.internal.Task;

/**
 * The request step of a use case: kind 0 on one activity id, 1 on a page of friends.
 */
public final class DeferredCall implements Task {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredCall(ActivityIdRequest target, String activityId) {
        this.kind = 0;
        this.target = target;
        this.argument = activityId;
    }

    public DeferredCall(FriendsPageRequest target, PagingQuery query) {
        this.kind = 1;
        this.target = target;
        this.argument = query;
    }

    @Override
    public Object call() {
        // Only kind 0 goes to the activity id builder; any other value is treated as the friends
        // page case.
        if (kind == 0) {
            return ActivityIdRequest.createActivityIdRequest((ActivityIdRequest) target, (String) argument);
        }
        return FriendsPageRequest.createFriendsRequest((FriendsPageRequest) target, (PagingQuery) argument);
    }
}

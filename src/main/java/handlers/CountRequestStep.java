/*
 * Holds a count request with its query as a Task, so the request is built only when call() runs.
 * Each constructor fixes kind to match its target and query types, and call() relies on that
 * pairing for its casts.
 */
package handlers;

import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.requests.FollowersCountRequest;
import im.getsocial.sdk.communities.requests.FriendsCountRequest;
import im.getsocial.sdk.internal.Task;

/**
 * The request step of a count: kind 0 counts followers, 1 counts friends.
 */
public final class CountRequestStep implements Task {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CountRequestStep(FollowersCountRequest target, FollowersQuery query) {
        this.kind = 0;
        this.target = target;
        this.argument = query;
    }

    public CountRequestStep(FriendsCountRequest target, FriendsQuery query) {
        this.kind = 1;
        this.target = target;
        this.argument = query;
    }

    @Override
    public Object call() {
        // Kind 0 gives the followers request; every other value is cast to the friends count
        // types.
        if (kind == 0) {
            return FollowersCountRequest.createFollowersRequest((FollowersCountRequest) target, (FollowersQuery) argument);
        }
        return FriendsCountRequest.createFriendsCountRequest((FriendsCountRequest) target, (FriendsQuery) argument);
    }
}

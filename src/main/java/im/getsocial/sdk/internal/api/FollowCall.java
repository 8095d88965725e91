/*
 * Wraps one follow request, together with a kind that chooses the API call, and makes that call
 * when handed a transport.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.FollowRequest;
import im.getsocial.sdk.internal.hades.model.Transport;

import java.io.IOException;

/**
 * Kind 0 follows, and kind 1 or any other value unfollows. A value outside 0 and 1 therefore still
 * unfollows.
 */
public final class FollowCall implements ApiClient.VoidCall {

    public final int kind;
    public final FollowRequest target;

    /**
     * The kind is not checked here; the caller picks it and it stays fixed.
     */
    public FollowCall(FollowRequest target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on the given transport; ApiException and IOException propagate to the caller uncaught.
     */
    @Override
    public final void callVoid(Transport value) throws ApiException, IOException {
        switch (kind) {
            case 0:
                ApiClient.follow(target, value);
                break;
            case 1:
            default:
                ApiClient.unfollow(target, value);
                break;
        }
    }
}

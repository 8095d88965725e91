/*
 * Routes an error to one of two static failure handlers, chosen by kind, passing along the
 * FailureCallback given at construction.
 */
package callbacks;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.usecase.AddIdentityUseCase;
import im.getsocial.sdk.auth.internal.usecase.RefreshUserUseCase;

/**
 * Passes an error on through a use case: kind 0 the identity owner lookup, 1 the refresh.
 */
public final class FailureForwarder implements FailureCallback {
    public final FailureCallback failureCallback;
    public final int kind;

    public FailureForwarder(FailureCallback failureCallback, int kind) {
        this.failureCallback = failureCallback;
        this.kind = kind;
    }

    @Override
    public void onFailure(GetSocialError error) {
        // Only 0 selects the owner lookup; every other value, not just 1, ends in the refresh
        // handler.
        if (kind == 0) {
            AddIdentityUseCase.onOwnerLookupFailure(failureCallback, error);
        } else {
            RefreshUserUseCase.onRefreshFailure(failureCallback, error);
        }
    }
}

package im.getsocial.sdk.auth.internal.usecase;

import callbacks.CurrentUserWriter;
import callbacks.FailureForwarder;

import handlers.CurrentUserStep;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.api.usecase.CurrentUserUseCase;

public final class RefreshUserUseCase extends CurrentUserUseCase {
    private DeferredStep refreshRequest() {
        // The request uses the id of the user currently held in the current-user store; if that
        // user is null, getId() throws.
        return getsocial().getsocial(this.mobile.getUser().getId()).getsocial(new CurrentUserWriter(this.mobile, 0));
    }

    public final void refresh(CompletionCallback completionCallback, FailureCallback failureCallback) {
        // Failures are wrapped in FailureForwarder, and onRefreshFailure passes them through
        // without changing the error.
        getsocial(new CurrentUserStep(this), completionCallback, new FailureForwarder(failureCallback, 1));
    }

    private static void reportFailure(FailureCallback failureCallback, GetSocialError getSocialError) {
        failureCallback.onFailure(getSocialError);
    }

    // Accessors for the callback classes.
    public static DeferredStep refreshRequestFor(RefreshUserUseCase instance) {
        return instance.refreshRequest();
    }

    public static void onRefreshFailure(FailureCallback failureCallback, GetSocialError getSocialError) {
        reportFailure(failureCallback, getSocialError);
    }
}

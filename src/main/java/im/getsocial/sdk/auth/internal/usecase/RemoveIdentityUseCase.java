package im.getsocial.sdk.auth.internal.usecase;

import callbacks.CacheWriter;
import callbacks.UseCaseStep;

import handlers.RequestSupplier;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.api.usecase.CurrentUserUseCase;

public final class RemoveIdentityUseCase extends CurrentUserUseCase {
    @im.getsocial.sdk.internal.api.inject.Inject
    public CurrentUserStore currentUserStore;

    private DeferredStep removeIdentityCheck(CurrentUser currentUser) {
        // The only check applied here is the one derived from currentUser.
        return im.getsocial.sdk.internal.validation.Validation.validate(getsocial(currentUser));
    }

    public final void removeIdentity(CurrentUser currentUser, String providerId, CompletionCallback completionCallback, FailureCallback failureCallback) {
        // The validation step and the request step are separate objects, so validation can fail
        // before any request is built.
        getsocial(new UseCaseStep(this, currentUser), new RequestSupplier(this, providerId), completionCallback, failureCallback);
    }

    private DeferredStep removeIdentityRequest(String providerId) {
        // The response goes through a CacheWriter over the injected current-user store, so the
        // stored state changes before later steps see the result.
        return getsocial().attribution(providerId).getsocial(new CacheWriter(this.currentUserStore, 0));
    }

    // Accessors for the callback classes.
    public static DeferredStep removeIdentityRequestFor(RemoveIdentityUseCase instance, String providerId) {
        return instance.removeIdentityRequest(providerId);
    }

    public static DeferredStep removeIdentityCheckFor(RemoveIdentityUseCase instance, CurrentUser currentUser) {
        return instance.removeIdentityCheck(currentUser);
    }
}

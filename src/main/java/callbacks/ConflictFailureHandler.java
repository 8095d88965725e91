/*
 * Captures the state of one add-identity call so that, on failure, the error and that state reach
 * AddIdentityUseCase.onAddIdentityFailureFor together. The four fields are set once in the
 * constructor and passed on unchanged with each failure.
 */
package callbacks;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.usecase.AddIdentityUseCase;
import im.getsocial.sdk.communities.Identity;

/**
 * The failure of adding an identity: a conflict goes to the lookup of the owner.
 */
public final class ConflictFailureHandler implements FailureCallback {
    public final AddIdentityUseCase useCase;
    public final Identity identity;
    public final Callback callback;
    public final FailureCallback failureCallback;

    public ConflictFailureHandler(AddIdentityUseCase useCase, Identity identity, Callback callback, FailureCallback failureCallback) {
        this.useCase = useCase;
        this.identity = identity;
        this.callback = callback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onFailure(GetSocialError error) {
        // The static method gets the use case as an explicit first argument.
        AddIdentityUseCase.onAddIdentityFailureFor(useCase, identity, callback, failureCallback, error);
    }
}

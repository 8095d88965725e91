package im.getsocial.sdk.auth.internal.usecase;

import callbacks.IdentityCacheWriter;

import events.IdentityResultMapper;

import handlers.CurrentUserStep;
import handlers.RequestSupplier;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.auth.internal.model.IdentityOwnerCredentials;
import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.auth.internal.validation.UserValidation;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.api.usecase.CurrentUserUseCase;
import im.getsocial.sdk.internal.operations.UserSwitcher;

public class SwitchUserUseCase extends CurrentUserUseCase {
    @im.getsocial.sdk.internal.api.inject.Inject
    public CurrentUserStore currentUserStore;

    public final void switchUser(Identity identity, CompletionCallback completionCallback, FailureCallback failureCallback) {
        // The identity check is the first argument, ahead of the request supplier.
        getsocial(UserValidation.validateIdentity(identity), new RequestSupplier(this, identity), completionCallback, failureCallback);
    }

    private DeferredStep switchUserRequest(Identity identity) {
        // A user cached for this identity is used without a remote request.
        IdentityOwnerCredentials cachedUser = this.currentUserStore.getIdentityOwner(identity);
        // A cache hit returns the cached user without a remote call. Both paths end in an
        // IdentityCacheWriter, with different mode values.
        if (cachedUser != null) {
            return switchTo(cachedUser).getsocial(new IdentityCacheWriter(this.currentUserStore, 0));
        }
        // The remote result is mapped and passed to CurrentUserStep before it reaches
        // the cache writer.
        DeferredStep task = getsocial().attribution(identity).getsocial(IdentityResultMapper.INSTANCE).getsocial(new CurrentUserStep(this));
        return task.getsocial(new IdentityCacheWriter(this.currentUserStore, 1));
    }

    public DeferredStep switchTo(IdentityOwnerCredentials cachedUser) {
        return new UserSwitcher().getsocial(cachedUser);
    }

    // Accessor for the callback class.
    public static DeferredStep switchUserRequestFor(SwitchUserUseCase instance, Identity identity) {
        return instance.switchUserRequest(identity);
    }
}

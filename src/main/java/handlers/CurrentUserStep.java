package handlers;

import im.getsocial.sdk.auth.internal.model.IdentityOwnerCredentials;
import im.getsocial.sdk.auth.internal.usecase.RefreshUserUseCase;
import im.getsocial.sdk.auth.internal.usecase.SwitchUserUseCase;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.Task;

/**
 * A step of a current-user use case: the request of refresh, or the switch of session to the
 * user an identity belongs to.
 */
public final class CurrentUserStep implements Task, DeferredValue.Continuation {
    public final Object target;

    public CurrentUserStep(RefreshUserUseCase target) {
        this.target = target;
    }

    public CurrentUserStep(SwitchUserUseCase target) {
        this.target = target;
    }

    @Override
    public Object call() {
        return RefreshUserUseCase.refreshRequestFor((RefreshUserUseCase) target);
    }

    @Override
    public DeferredStep getsocial(Object value) {
        return ((SwitchUserUseCase) target).switchTo((IdentityOwnerCredentials) value);
    }
}

package handlers;

import im.getsocial.sdk.auth.internal.model.IdentityOwnerCredentials;
import im.getsocial.sdk.auth.internal.usecase.RefreshUserUseCase;
import im.getsocial.sdk.auth.internal.usecase.SwitchUserUseCase;
import im.getsocial.sdk.internal.cjrhisSQCL;

/**
 * A step of a current-user use case: the request of refresh, or the switch of session to the
 * user an identity belongs to.
 */
public final class CurrentUserStep implements im.getsocial.sdk.internal.jjbQypPegg, cjrhisSQCL.cjrhisSQCL_2 {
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
    public im.getsocial.sdk.internal.pdwpUtZXDT getsocial(Object value) {
        return ((SwitchUserUseCase) target).switchTo((IdentityOwnerCredentials) value);
    }
}

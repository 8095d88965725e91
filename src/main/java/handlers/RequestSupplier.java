/*
 * Keeps a use case with its argument, a provider id or an identity, and builds the request only
 * when call() runs. The constructor sets kind to match, and call() casts target and argument back
 * by kind.
 */
package handlers;

import im.getsocial.sdk.auth.internal.usecase.RemoveIdentityUseCase;
import im.getsocial.sdk.auth.internal.usecase.SwitchUserUseCase;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.Task;

/**
 * The request step of remove identity (kind 0) or switch user (kind 1).
 */
public final class RequestSupplier implements Task {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RequestSupplier(RemoveIdentityUseCase target, String providerId) {
        this.kind = 0;
        this.target = target;
        this.argument = providerId;
    }

    public RequestSupplier(SwitchUserUseCase target, Identity identity) {
        this.kind = 1;
        this.target = target;
        this.argument = identity;
    }

    @Override
    public Object call() {
        // Any kind but 0 is treated as switch user, so argument must then be an Identity.
        if (kind == 0) {
            return RemoveIdentityUseCase.removeIdentityRequestFor((RemoveIdentityUseCase) target, (String) argument);
        }
        return SwitchUserUseCase.switchUserRequestFor((SwitchUserUseCase) target, (Identity) argument);
    }
}

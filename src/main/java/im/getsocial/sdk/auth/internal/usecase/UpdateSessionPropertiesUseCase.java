package im.getsocial.sdk.auth.internal.usecase;

import app.inputcontent.TargetHolder;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.api.SessionUpdatePolicy;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.usecase.CurrentUserUseCase;
import im.getsocial.sdk.internal.core.SessionUpdateRequest;

public final class UpdateSessionPropertiesUseCase extends CurrentUserUseCase {
    @Inject
    public SessionUpdatePolicy sessionUpdateCondition;
    @Inject
    public SessionUpdateRequest sessionUpdate;

    private DeferredStep updateSessionRequest() {
        return getsocial().getsocial(this.sessionUpdate);
    }

    public final void updateSessionIfNeeded() {
        // Nothing runs unless the session update condition holds; otherwise the call returns
        // silently and nothing is scheduled.
        if (this.sessionUpdateCondition.getsocial()) {
            getsocial(new TargetHolder(this));
        }
    }

    // Accessor for the callback class.
    public static DeferredStep updateSessionRequestFor(UpdateSessionPropertiesUseCase instance) {
        return instance.updateSessionRequest();
    }
}

package im.getsocial.sdk.auth.internal.usecase;

import app.inputcontent.TargetHolder;

import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.QWVUXapsSm;
import im.getsocial.sdk.internal.core.SessionUpdateRequest;

public final class UpdateSessionPropertiesUseCase extends im.getsocial.sdk.internal.c.k.jjbQypPegg {
    @Inject
    public QWVUXapsSm sessionUpdateCondition;
    @Inject
    public SessionUpdateRequest sessionUpdate;

    private im.getsocial.sdk.internal.pdwpUtZXDT updateSessionRequest() {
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
    public static im.getsocial.sdk.internal.pdwpUtZXDT updateSessionRequestFor(UpdateSessionPropertiesUseCase instance) {
        return instance.updateSessionRequest();
    }
}

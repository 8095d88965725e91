package im.getsocial.sdk.a.a.e;

import app.inputcontent.TargetHolder;

import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.QWVUXapsSm;
import im.getsocial.sdk.internal.core.SessionUpdateRequest;

public final class KSZKMmRWhZ extends im.getsocial.sdk.internal.c.k.jjbQypPegg {
    @Inject
    public QWVUXapsSm attribution;
    @Inject
    public SessionUpdateRequest getsocial;

    private im.getsocial.sdk.internal.pdwpUtZXDT mobile() {
        return getsocial().getsocial(this.getsocial);
    }

    public final void acquisition() {
        // Nothing runs unless attribution.getsocial() returns true; in that case the call returns
        // silently and nothing is scheduled.
        if (this.attribution.getsocial()) {
            getsocial(new TargetHolder(this));
        }
    }

    // Accessor for the callback class.
    public static im.getsocial.sdk.internal.pdwpUtZXDT k(KSZKMmRWhZ instance) {
        return instance.mobile();
    }
}

package steps;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.a.a.e.jjbQypPegg;
import im.getsocial.sdk.a.a.e.zoToeBNOjF;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;

/**
 * A step of a current-user use case: kind 0 the check of add identity, 1 the answer of the
 * identity owner lookup, 2 the check of update details.
 */
public final class CallStep implements im.getsocial.sdk.internal.jjbQypPegg, Callback {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public CallStep(jjbQypPegg target, Identity identity, CurrentUser currentUser) {
        this.kind = 0;
        this.target = target;
        this.argument = identity;
        this.extra = currentUser;
    }

    public CallStep(jjbQypPegg target, Identity identity, Callback callback) {
        this.kind = 1;
        this.target = target;
        this.argument = identity;
        this.extra = callback;
    }

    public CallStep(zoToeBNOjF target, im.getsocial.sdk.a.a.a.pdwpUtZXDT update, CurrentUser currentUser) {
        this.kind = 2;
        this.target = target;
        this.argument = update;
        this.extra = currentUser;
    }

    @Override
    public Object call() {
        if (kind == 0) {
            return jjbQypPegg.p((jjbQypPegg) target, (Identity) argument, (CurrentUser) extra);
        }
        return zoToeBNOjF.l((zoToeBNOjF) target, (im.getsocial.sdk.a.a.a.pdwpUtZXDT) argument, (CurrentUser) extra);
    }

    @Override
    public void onSuccess(Object value) {
        jjbQypPegg.k((jjbQypPegg) target, (Identity) argument, (Callback) extra, (ConflictUser) value);
    }
}

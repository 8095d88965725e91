package callbacks;

import im.getsocial.sdk.a.a.e.XdbacJlTDQ;
import im.getsocial.sdk.a.a.e.zoToeBNOjF;
import im.getsocial.sdk.communities.CurrentUser;

/**
 * A step of a current-user use case: kind 0 the check of remove identity, 1 the request of
 * update details.
 */
public final class ActivitiesSuccessCallback implements im.getsocial.sdk.internal.jjbQypPegg {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActivitiesSuccessCallback(XdbacJlTDQ target, CurrentUser argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public ActivitiesSuccessCallback(zoToeBNOjF target, im.getsocial.sdk.a.a.a.pdwpUtZXDT argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() {
        if (kind == 0) {
            return XdbacJlTDQ.l((XdbacJlTDQ) target, (CurrentUser) argument);
        }
        return zoToeBNOjF.k((zoToeBNOjF) target, (im.getsocial.sdk.a.a.a.pdwpUtZXDT) argument);
    }
}

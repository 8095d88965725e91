package handlers;

import im.getsocial.sdk.a.a.e.pdwpUtZXDT;
import im.getsocial.sdk.a.a.e.ztWNWCuZiM;
import im.getsocial.sdk.internal.cjrhisSQCL;

/**
 * A step of a current-user use case: the request of refresh, or the switch of session to the
 * user an identity belongs to.
 */
public final class ActivitiesSuccessCallback implements im.getsocial.sdk.internal.jjbQypPegg, cjrhisSQCL.cjrhisSQCL_2 {
    public final Object target;

    public ActivitiesSuccessCallback(pdwpUtZXDT target) {
        this.target = target;
    }

    public ActivitiesSuccessCallback(ztWNWCuZiM target) {
        this.target = target;
    }

    @Override
    public Object call() {
        return pdwpUtZXDT.k((pdwpUtZXDT) target);
    }

    @Override
    public im.getsocial.sdk.internal.pdwpUtZXDT getsocial(Object value) {
        return ((ztWNWCuZiM) target).getsocial((im.getsocial.sdk.a.a.a.cjrhisSQCL) value);
    }
}

package callbacks;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.a.a.e.XdbacJlTDQ;
import im.getsocial.sdk.a.a.e.zoToeBNOjF;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.ui.invites.send.InviteSender;

/**
 * A step of a current-user use case: kind 0 the check of remove identity, 1 the request of
 * update details; kind 2 hands a failure to load the invite channels to their sender.
 */
public final class ActivitiesSuccessCallback implements im.getsocial.sdk.internal.jjbQypPegg, FailureCallback {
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

    public ActivitiesSuccessCallback(InviteSender target) {
        this.kind = 2;
        this.target = target;
        this.argument = null;
    }

    @Override
    public void onFailure(GetSocialError error) {
        InviteSender.reportFailureFrom((InviteSender) target, error);
    }

    @Override
    public Object call() {
        if (kind == 0) {
            return XdbacJlTDQ.l((XdbacJlTDQ) target, (CurrentUser) argument);
        }
        return zoToeBNOjF.k((zoToeBNOjF) target, (im.getsocial.sdk.a.a.a.pdwpUtZXDT) argument);
    }
}

package handlers;

import im.getsocial.sdk.a.a.e.XdbacJlTDQ;
import im.getsocial.sdk.a.a.e.ztWNWCuZiM;
import im.getsocial.sdk.communities.Identity;

/**
 * The request step of remove identity (kind 0) or switch user (kind 1).
 */
public final class RequestSupplier implements im.getsocial.sdk.internal.jjbQypPegg {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RequestSupplier(XdbacJlTDQ target, String providerId) {
        this.kind = 0;
        this.target = target;
        this.argument = providerId;
    }

    public RequestSupplier(ztWNWCuZiM target, Identity identity) {
        this.kind = 1;
        this.target = target;
        this.argument = identity;
    }

    @Override
    public Object call() {
        if (kind == 0) {
            return XdbacJlTDQ.k((XdbacJlTDQ) target, (String) argument);
        }
        return ztWNWCuZiM.k((ztWNWCuZiM) target, (Identity) argument);
    }
}

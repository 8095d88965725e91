package im.getsocial.sdk.a.a.e;

import callbacks.ActivitiesSuccessCallback;
import callbacks.CacheWriter;

import handlers.RequestSupplier;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.CurrentUser;

public final class XdbacJlTDQ extends im.getsocial.sdk.internal.c.k.jjbQypPegg {
    @im.getsocial.sdk.internal.api.inject.Inject
    public im.getsocial.sdk.a.a.c.jjbQypPegg getsocial;

    private im.getsocial.sdk.internal.pdwpUtZXDT attribution(CurrentUser currentUser) {
        // The only check applied here is the one derived from currentUser.
        return im.getsocial.sdk.internal.validation.Validation.validate(getsocial(currentUser));
    }

    public final void getsocial(CurrentUser currentUser, String type, CompletionCallback completionCallback, FailureCallback failureCallback) {
        // The validation step and the request step are separate objects, so validation can fail
        // before any request is built.
        getsocial(new ActivitiesSuccessCallback(this, currentUser), new RequestSupplier(this, type), completionCallback, failureCallback);
    }

    private im.getsocial.sdk.internal.pdwpUtZXDT getsocial(String type) {
        // The response goes through a CacheWriter over the injected getsocial field, so the stored
        // state changes before later steps see the result.
        return getsocial().attribution(type).getsocial(new CacheWriter(this.getsocial, 0));
    }

    // Accessors for the callback classes.
    public static im.getsocial.sdk.internal.pdwpUtZXDT k(XdbacJlTDQ instance, String type) {
        return instance.getsocial(type);
    }

    public static im.getsocial.sdk.internal.pdwpUtZXDT l(XdbacJlTDQ instance, CurrentUser currentUser) {
        return instance.attribution(currentUser);
    }
}

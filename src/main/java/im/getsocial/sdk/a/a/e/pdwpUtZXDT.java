package im.getsocial.sdk.a.a.e;

import callbacks.CurrentUserWriter;
import callbacks.FailureForwarder;

import handlers.ActivitiesSuccessCallback;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

public final class pdwpUtZXDT extends im.getsocial.sdk.internal.c.k.jjbQypPegg {
    private im.getsocial.sdk.internal.pdwpUtZXDT acquisition() {
        // The request uses the id of the user currently held in mobile; if that user is null,
        // getId() throws.
        return getsocial().getsocial(this.mobile.getsocial().getId()).getsocial(new CurrentUserWriter(this.mobile, 0));
    }

    public final void getsocial(CompletionCallback completionCallback, FailureCallback failureCallback) {
        // Failures are wrapped in FailureForwarder, and l passes them through without changing the
        // error.
        getsocial(new ActivitiesSuccessCallback(this), completionCallback, new FailureForwarder(failureCallback, 1));
    }

    private static void getsocial(FailureCallback failureCallback, GetSocialError getSocialError) {
        failureCallback.onFailure(getSocialError);
    }

    // Accessors for the callback classes.
    public static im.getsocial.sdk.internal.pdwpUtZXDT k(pdwpUtZXDT instance) {
        return instance.acquisition();
    }

    public static void l(FailureCallback failureCallback, GetSocialError getSocialError) {
        getsocial(failureCallback, getSocialError);
    }
}

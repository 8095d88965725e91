package im.getsocial.sdk.a.a.e;

import callbacks.ActivitiesSuccessCallback;
import callbacks.CacheWriter;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.CurrentUser;

import steps.CallStep;

public final class zoToeBNOjF extends im.getsocial.sdk.internal.c.k.jjbQypPegg {
    @im.getsocial.sdk.internal.api.inject.Inject
    public im.getsocial.sdk.a.a.c.jjbQypPegg getsocial;

    public final void getsocial(CurrentUser currentUser, im.getsocial.sdk.a.a.a.pdwpUtZXDT update, CompletionCallback completionCallback, FailureCallback failureCallback) {
        getsocial(new CallStep(this, update, currentUser), new ActivitiesSuccessCallback(this, update), completionCallback, failureCallback);
    }

    private im.getsocial.sdk.internal.pdwpUtZXDT getsocial(im.getsocial.sdk.a.a.a.pdwpUtZXDT update, CurrentUser currentUser) {
        // Both the update check and the currentUser check must pass before the update step runs.
        return im.getsocial.sdk.internal.validation.Validation.validate(im.getsocial.sdk.a.a.b.jjbQypPegg.getsocial(update), getsocial(currentUser));
    }

    private im.getsocial.sdk.internal.pdwpUtZXDT getsocial(im.getsocial.sdk.a.a.a.pdwpUtZXDT update) {
        // Applies the USER_AVATAR media result to the update when there is one.
        im.getsocial.sdk.internal.l.a.pdwpUtZXDT avatar = new im.getsocial.sdk.internal.l.b.cjrhisSQCL()
                .getsocial(update.getsocial(), im.getsocial.sdk.internal.l.a.XdbacJlTDQ.USER_AVATAR);
        // Without a USER_AVATAR result, update.attribution keeps its current value.
        if (avatar != null) {
            update.attribution = avatar.getsocial();
        }
        // The avatar must be applied before this request is built, or the update is sent without
        // it. The response then goes to the cache over getsocial.
        return getsocial().getsocial(update).getsocial(new CacheWriter(this.getsocial, 2));
    }

    // Accessors for the callback classes.
    public static im.getsocial.sdk.internal.pdwpUtZXDT k(zoToeBNOjF instance, im.getsocial.sdk.a.a.a.pdwpUtZXDT update) {
        return instance.getsocial(update);
    }

    public static im.getsocial.sdk.internal.pdwpUtZXDT l(zoToeBNOjF instance, im.getsocial.sdk.a.a.a.pdwpUtZXDT update, CurrentUser currentUser) {
        return instance.getsocial(update, currentUser);
    }
}

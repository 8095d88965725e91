package im.getsocial.sdk.a.a.e;

import callbacks.CacheWriter;
import callbacks.ConflictFailureHandler;
import callbacks.FailureForwarder;

import events.ConflictUserMapper;
import app.events.db.EventExistenceCheck;
import app.events.db.EventTask;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.n.qZypgoeblR;

import steps.CallStep;

public final class jjbQypPegg extends im.getsocial.sdk.internal.c.k.jjbQypPegg {
    private im.getsocial.sdk.internal.pdwpUtZXDT attribution(Identity identity) {
        // The result is written back through a CacheWriter over mobile before completion.
        return getsocial().getsocial(identity).getsocial(new CacheWriter(this.mobile, 1));
    }

    public final void getsocial(CurrentUser currentUser, Identity identity, CompletionCallback completionCallback, Callback<ConflictUser> callback, FailureCallback failureCallback) {
        getsocial(new CallStep(this, identity, currentUser), new EventTask(this, identity), completionCallback, new ConflictFailureHandler(this, identity, callback, failureCallback));
    }

    private im.getsocial.sdk.internal.pdwpUtZXDT getsocial(Identity identity, CurrentUser currentUser) {
        // All three checks must pass: a non-null identity, the currentUser check and the
        // identity's own check.
        return im.getsocial.sdk.internal.validation.Validation.validate(im.getsocial.sdk.internal.validation.Validation.isNotNull(identity, "Identity"), getsocial(currentUser), im.getsocial.sdk.a.a.b.jjbQypPegg.getsocial(identity));
    }

    // On a user conflict, fetches the conflicting user instead of failing.
    private void getsocial(Identity identity, Callback callback, FailureCallback failureCallback, GetSocialError getSocialError) {
        // Only USER_CONFLICT starts the conflicting-user lookup. Every other error skips the
        // lookup and goes straight to failureCallback.
        if (qZypgoeblR.getsocial(getSocialError, ErrorCode.USER_CONFLICT)) {
            // A failure of this lookup goes through FailureForwarder, not the original error, so
            // the caller sees the lookup's error instead of USER_CONFLICT.
            getsocial(new EventExistenceCheck(this, identity), new CallStep(this, identity, callback), new FailureForwarder(failureCallback, 0));
        } else {
            failureCallback.onFailure(getSocialError);
        }
    }

    private im.getsocial.sdk.internal.cjrhisSQCL getsocial(Identity identity) {
        return getsocial().attribution(identity).getsocial(ConflictUserMapper.INSTANCE);
    }

    private void getsocial(Identity identity, Callback callback, ConflictUser conflictUser) {
        // The entry for this identity is stored before onSuccess runs, so code inside the callback
        // already sees the conflicting user in mobile.
        this.mobile.getsocial(identity, new im.getsocial.sdk.a.a.a.cjrhisSQCL(conflictUser));
        callback.onSuccess(conflictUser);
    }

    // Error code 204 is reported as a user id and token mismatch.
    private static void getsocial(FailureCallback failureCallback, GetSocialError getSocialError) {
        // Only code 204 is replaced; its original message is dropped. Every other error reaches
        // the callback unchanged.
        failureCallback.onFailure(getSocialError.getCode() == 204 ? new GetSocialError(ErrorCode.USERID_TOKEN_MISMATCH, "UserId and token do not match") : getSocialError);
    }

    // Accessors for the callback classes.
    public static void k(jjbQypPegg instance, Identity identity, Callback callback, ConflictUser conflictUser) {
        instance.getsocial(identity, callback, conflictUser);
    }

    public static void l(FailureCallback failureCallback, GetSocialError getSocialError) {
        getsocial(failureCallback, getSocialError);
    }

    public static void m(jjbQypPegg instance, Identity identity, Callback callback, FailureCallback failureCallback, GetSocialError getSocialError) {
        instance.getsocial(identity, callback, failureCallback, getSocialError);
    }

    public static im.getsocial.sdk.internal.cjrhisSQCL n(jjbQypPegg instance, Identity identity) {
        return instance.getsocial(identity);
    }

    public static im.getsocial.sdk.internal.pdwpUtZXDT o(jjbQypPegg instance, Identity identity) {
        return instance.attribution(identity);
    }

    public static im.getsocial.sdk.internal.pdwpUtZXDT p(jjbQypPegg instance, Identity identity, CurrentUser currentUser) {
        return instance.getsocial(identity, currentUser);
    }
}

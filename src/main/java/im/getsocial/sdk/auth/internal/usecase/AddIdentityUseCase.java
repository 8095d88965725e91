package im.getsocial.sdk.auth.internal.usecase;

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
import im.getsocial.sdk.auth.internal.model.IdentityOwnerCredentials;
import im.getsocial.sdk.auth.internal.validation.UserValidation;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.api.usecase.CurrentUserUseCase;
import im.getsocial.sdk.internal.core.errors.ErrorChecks;
import steps.CallStep;

public final class AddIdentityUseCase extends CurrentUserUseCase {
    private DeferredStep addIdentityRequest(Identity identity) {
        // The result is written back through a CacheWriter over the current-user store before
        // completion.
        return getsocial().getsocial(identity).getsocial(new CacheWriter(this.mobile, 1));
    }

    public final void addIdentity(CurrentUser currentUser, Identity identity, CompletionCallback completionCallback, Callback<ConflictUser> callback, FailureCallback failureCallback) {
        getsocial(new CallStep(this, identity, currentUser), new EventTask(this, identity), completionCallback, new ConflictFailureHandler(this, identity, callback, failureCallback));
    }

    private DeferredStep addIdentityCheck(Identity identity, CurrentUser currentUser) {
        // All three checks must pass: a non-null identity, the currentUser check and the
        // identity's own check.
        return im.getsocial.sdk.internal.validation.Validation.validate(im.getsocial.sdk.internal.validation.Validation.isNotNull(identity, "Identity"), getsocial(currentUser), UserValidation.validateIdentity(identity));
    }

    // On a user conflict, fetches the conflicting user instead of failing.
    private void onAddIdentityFailure(Identity identity, Callback callback, FailureCallback failureCallback, GetSocialError getSocialError) {
        // Only USER_CONFLICT starts the conflicting-user lookup. Every other error skips the
        // lookup and goes straight to failureCallback.
        if (ErrorChecks.getsocial(getSocialError, ErrorCode.USER_CONFLICT)) {
            // A failure of this lookup goes through FailureForwarder, not the original error, so
            // the caller sees the lookup's error instead of USER_CONFLICT.
            getsocial(new EventExistenceCheck(this, identity), new CallStep(this, identity, callback), new FailureForwarder(failureCallback, 0));
        } else {
            failureCallback.onFailure(getSocialError);
        }
    }

    private DeferredValue identityOwnerRequest(Identity identity) {
        return getsocial().attribution(identity).getsocial(ConflictUserMapper.INSTANCE);
    }

    private void onIdentityOwnerFound(Identity identity, Callback callback, ConflictUser conflictUser) {
        // The entry for this identity is stored before onSuccess runs, so code inside the callback
        // already sees the conflicting user in the current-user store.
        this.mobile.putIdentityOwner(identity, new IdentityOwnerCredentials(conflictUser));
        callback.onSuccess(conflictUser);
    }

    // Error code 204 is reported as a user id and token mismatch.
    private static void reportOwnerLookupFailure(FailureCallback failureCallback, GetSocialError getSocialError) {
        // Only code 204 is replaced; its original message is dropped. Every other error reaches
        // the callback unchanged.
        failureCallback.onFailure(getSocialError.getCode() == 204 ? new GetSocialError(ErrorCode.USERID_TOKEN_MISMATCH, "UserId and token do not match") : getSocialError);
    }

    // Accessors for the callback classes.
    public static void onIdentityOwnerFoundFor(AddIdentityUseCase instance, Identity identity, Callback callback, ConflictUser conflictUser) {
        instance.onIdentityOwnerFound(identity, callback, conflictUser);
    }

    public static void onOwnerLookupFailure(FailureCallback failureCallback, GetSocialError getSocialError) {
        reportOwnerLookupFailure(failureCallback, getSocialError);
    }

    public static void onAddIdentityFailureFor(AddIdentityUseCase instance, Identity identity, Callback callback, FailureCallback failureCallback, GetSocialError getSocialError) {
        instance.onAddIdentityFailure(identity, callback, failureCallback, getSocialError);
    }

    public static DeferredValue identityOwnerRequestFor(AddIdentityUseCase instance, Identity identity) {
        return instance.identityOwnerRequest(identity);
    }

    public static DeferredStep addIdentityRequestFor(AddIdentityUseCase instance, Identity identity) {
        return instance.addIdentityRequest(identity);
    }

    public static DeferredStep addIdentityCheckFor(AddIdentityUseCase instance, Identity identity, CurrentUser currentUser) {
        return instance.addIdentityCheck(identity, currentUser);
    }
}

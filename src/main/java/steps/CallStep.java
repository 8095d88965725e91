/*
 * One object serves three steps, and the constructor used picks which. Kinds 0 and 2 run as tasks
 * through call, and kind 1 acts as a callback through onSuccess. call sends kind 0 to
 * AddIdentityUseCase.addIdentityCheckFor and any other kind to
 * UpdateUserDetailsUseCase.updateDetailsCheckFor. onSuccess always hands the stored identity, the
 * callback and the found ConflictUser to AddIdentityUseCase.onIdentityOwnerFoundFor.
 */
package steps;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.auth.internal.model.UserUpdateRequest;
import im.getsocial.sdk.auth.internal.usecase.AddIdentityUseCase;
import im.getsocial.sdk.auth.internal.usecase.UpdateUserDetailsUseCase;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.Task;

/**
 * A step of a current-user use case: kind 0 the check of add identity, 1 the answer of the
 * identity owner lookup, 2 the check of update details.
 */
public final class CallStep implements Task, Callback {
    /**
     * Set only by the constructors, to 0, 1 or 2; call tests only for 0.
     */
    public final int kind;
    /**
     * The fields are typed Object, and each method casts them back to what the matching
     * constructor stored.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public CallStep(AddIdentityUseCase target, Identity identity, CurrentUser currentUser) {
        this.kind = 0;
        this.target = target;
        this.argument = identity;
        this.extra = currentUser;
    }

    public CallStep(AddIdentityUseCase target, Identity identity, Callback callback) {
        this.kind = 1;
        this.target = target;
        this.argument = identity;
        this.extra = callback;
    }

    public CallStep(UpdateUserDetailsUseCase target, UserUpdateRequest update, CurrentUser currentUser) {
        this.kind = 2;
        this.target = target;
        this.argument = update;
        this.extra = currentUser;
    }

    @Override
    public Object call() {
        // For kind 0, extra holds the CurrentUser; kind 2 falls through to the update check with
        // its update request.
        if (kind == 0) {
            return AddIdentityUseCase.addIdentityCheckFor((AddIdentityUseCase) target, (Identity) argument, (CurrentUser) extra);
        }
        return UpdateUserDetailsUseCase.updateDetailsCheckFor((UpdateUserDetailsUseCase) target, (UserUpdateRequest) argument, (CurrentUser) extra);
    }

    @Override
    public void onSuccess(Object value) {
        // value is cast to ConflictUser and extra to Callback, which matches what the kind 1
        // constructor stores.
        AddIdentityUseCase.onIdentityOwnerFoundFor((AddIdentityUseCase) target, (Identity) argument, (Callback) extra, (ConflictUser) value);
    }
}

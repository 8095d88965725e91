package im.getsocial.sdk.communities;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.auth.internal.model.UserUpdateRequest;
import im.getsocial.sdk.auth.internal.usecase.AddIdentityUseCase;
import im.getsocial.sdk.auth.internal.usecase.RefreshUserUseCase;
import im.getsocial.sdk.auth.internal.usecase.RemoveIdentityUseCase;
import im.getsocial.sdk.auth.internal.usecase.UpdateUserDetailsUseCase;

/**
 * The user of the current session. Each change made through it or through the session gives a
 * new CurrentUser from {@code GetSocial.getCurrentUser()}; calls on an outdated one fail.
 */
public final class CurrentUser extends PrivateUser {
    public CurrentUser(PrivateUser user) {
        super(user);
    }

    public void addIdentity(Identity identity, CompletionCallback success, Callback<ConflictUser> conflict,
                            FailureCallback failure) {
        new AddIdentityUseCase().addIdentity(this, identity, success, conflict, failure);
    }

    public void removeIdentity(String providerId, CompletionCallback success, FailureCallback failure) {
        new RemoveIdentityUseCase().removeIdentity(this, providerId, success, failure);
    }

    public void updateDetails(UserUpdate update, CompletionCallback success, FailureCallback failure) {
        UserUpdateRequest request = new UserUpdateRequest();
        request.displayName = update.displayName;
        request.avatarUrl = update.avatarUrl;
        new UpdateUserDetailsUseCase().updateDetails(this, request, success, failure);
    }

    public void refresh(CompletionCallback success, FailureCallback failure) {
        new RefreshUserUseCase().refresh(success, failure);
    }

    public boolean isBanned() {
        return banInfo != null;
    }

    /**
     * Null for a user that is not banned.
     */
    public BanInfo getBanInfo() {
        return banInfo;
    }
}

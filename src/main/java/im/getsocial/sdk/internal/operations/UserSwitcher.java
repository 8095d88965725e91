package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.auth.internal.model.Credentials;
import im.getsocial.sdk.auth.internal.model.IdentityOwnerCredentials;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.SessionResult;

/**
 * Moves the session to another user by starting a session with its credentials.
 */
public final class UserSwitcher {
    public DeferredStep getsocial(IdentityOwnerCredentials user) {
        return new DeferredStep(() -> {
            SessionResult result = new ApiClient().authenticate(new Credentials(user.getUserId(), user.getPassword()));
            if (!result.isSuccessful()) {
                throw result.getError();
            }
        });
    }
}

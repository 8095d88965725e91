package im.getsocial.sdk.internal.j.b;

import im.getsocial.sdk.auth.internal.model.Credentials;
import im.getsocial.sdk.auth.internal.model.IdentityOwnerCredentials;
import im.getsocial.sdk.internal.NotificationPresenter;
import im.getsocial.sdk.internal.operations.ApiClient;
import im.getsocial.sdk.internal.pdwpUtZXDT;

/**
 * Moves the session to another user by starting a session with its credentials.
 */
public final class upgqDBbsrL {
    public pdwpUtZXDT getsocial(IdentityOwnerCredentials user) {
        return new pdwpUtZXDT(() -> {
            NotificationPresenter result = new ApiClient().authenticate(new Credentials(user.getUserId(), user.getPassword()));
            if (!result.isSuccessful()) {
                throw result.getError();
            }
        });
    }
}

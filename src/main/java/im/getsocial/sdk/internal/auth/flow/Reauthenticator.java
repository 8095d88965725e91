package im.getsocial.sdk.internal.auth.flow;

import im.getsocial.sdk.internal.operations.SessionAuthenticator;

/**
 * Starts a new session with the stored credentials, when the backend says the session is over.
 */
public final class Reauthenticator {
    public boolean reauthenticate() {
        return new SessionAuthenticator().authenticateWithStoredCredentials().isSuccessful();
    }
}

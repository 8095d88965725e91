package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.SessionResult;

/**
 * The two ways a session starts: as the stored user (or by an identity) with the referral check,
 * and as a new user.
 */
public final class SessionStarter {
    /**
     * With a null identity, the stored credentials are used; without them the backend makes a
     * new user.
     */
    public SessionResult startFor(Identity identity) {
        return new SessionAuthenticator().authenticateWithIdentity(true, identity);
    }

    public SessionResult startAsNewUser() {
        return new SessionAuthenticator().authenticate(null);
    }
}

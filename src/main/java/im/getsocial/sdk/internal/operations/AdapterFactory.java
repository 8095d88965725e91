package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.SessionResult;

/**
 * The two ways a session starts: as the stored user (or by an identity) with the referral check,
 * and as a new user.
 */
public final class AdapterFactory {
    /**
     * With a null identity, the stored credentials are used; without them the backend makes a
     * new user.
     */
    public SessionResult createFor(Identity identity) {
        return new ApiClient().authenticateWithIdentity(true, identity);
    }

    public SessionResult create() {
        return new ApiClient().authenticate(null);
    }
}

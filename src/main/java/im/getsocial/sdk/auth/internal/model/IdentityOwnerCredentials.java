package im.getsocial.sdk.auth.internal.model;

import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.PrivateUserAccess;

/**
 * The credentials of a user other than the current one, kept to switch the session to it.
 */
public final class IdentityOwnerCredentials {
    private final String userId;
    private final String password;

    public IdentityOwnerCredentials(PrivateUser user) {
        this.userId = user.getId();
        this.password = PrivateUserAccess.getPassword(user);
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}

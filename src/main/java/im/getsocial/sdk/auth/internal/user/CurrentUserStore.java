package im.getsocial.sdk.auth.internal.user;

import im.getsocial.sdk.auth.internal.model.IdentityOwnerCredentials;
import im.getsocial.sdk.auth.internal.user.CurrentUserHolder;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.api.inject.Inject;

import java.util.HashMap;
import java.util.Map;

/**
 * The current user as the user calls change it, and the users found to own identities the current
 * user tried to add (kept until the session switches).
 */
public final class CurrentUserStore {
    @Inject
    public CurrentUserHolder currentUserHolder;

    private final Map<Identity, IdentityOwnerCredentials> identityOwners = new HashMap<>();

    public CurrentUser getUser() {
        return currentUserHolder.getUser();
    }

    public void setUser(PrivateUser user) {
        currentUserHolder.setUser(user);
    }

    public CurrentUser getCurrentUser() {
        return getUser();
    }

    public void updateCurrentUser(PrivateUser user) {
        setUser(user);
    }

    public synchronized IdentityOwnerCredentials getIdentityOwner(Identity identity) {
        return identityOwners.get(identity);
    }

    public synchronized void putIdentityOwner(Identity identity, IdentityOwnerCredentials owner) {
        identityOwners.put(identity, owner);
    }

    public synchronized void clearIdentityOwners() {
        identityOwners.clear();
    }
}

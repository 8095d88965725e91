package im.getsocial.sdk.auth.internal.user;

import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.PrivateUser;

/**
 * The user of the current session; each new user data gives a new {@link CurrentUser}.
 */
public final class CurrentUserHolder {
    private volatile CurrentUser user;

    public void setUser(PrivateUser user) {
        this.user = user == null ? null : new CurrentUser(user);
    }

    public CurrentUser getUser() {
        return user;
    }
}

package im.getsocial.sdk.auth.internal.user;

import im.getsocial.sdk.auth.internal.usecase.CurrentUserChangeNotifier;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.api.inject.Inject;

/**
 * The user of the current session; each new user data gives a new {@link CurrentUser}.
 */
public final class CurrentUserHolder {
    @Inject
    public CurrentUserChangeNotifier listenerNotifier;

    private volatile CurrentUser user;

    /**
     * The listeners are told of the new user.
     */
    public void setUser(PrivateUser user) {
        this.user = user == null ? null : new CurrentUser(user);
        listenerNotifier.getsocial();
    }

    public CurrentUser getUser() {
        return user;
    }
}

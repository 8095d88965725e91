package callbacks;

import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.DeferredValue;

/**
 * Makes the refreshed user the current user.
 */
public final class CurrentUserWriter implements DeferredValue.Consumer {
    public final CurrentUserStore store;
    public final int kind;

    public CurrentUserWriter(CurrentUserStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void map(Object value) {
        store.setUser((PrivateUser) value);
    }
}

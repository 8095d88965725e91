package callbacks;

import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.DeferredValue;

/**
 * Makes the user a call answered the current user. kind names the call: 0 remove identity,
 * 1 add identity, 2 update details.
 */
public final class CacheWriter implements DeferredValue.Consumer {
    public final CurrentUserStore store;
    public final int kind;

    public CacheWriter(CurrentUserStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void map(Object value) {
        store.setUser((PrivateUser) value);
    }
}

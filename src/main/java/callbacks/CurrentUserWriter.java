package callbacks;

import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.cjrhisSQCL;

/**
 * Makes the refreshed user the current user.
 */
public final class CurrentUserWriter implements cjrhisSQCL.pdwpUtZXDT {
    public final im.getsocial.sdk.a.a.c.jjbQypPegg store;
    public final int kind;

    public CurrentUserWriter(im.getsocial.sdk.a.a.c.jjbQypPegg store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void map(Object value) {
        store.setUser((PrivateUser) value);
    }
}

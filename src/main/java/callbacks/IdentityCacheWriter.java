package callbacks;

import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.internal.StepAction;

/**
 * After a switch of user: the identity owners found by the previous user are dropped. kind 0
 * follows a switch to a known owner, 1 one found at the backend.
 */
public final class IdentityCacheWriter implements StepAction {
    public final CurrentUserStore store;
    public final int kind;

    public IdentityCacheWriter(CurrentUserStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void getsocial() {
        store.clearIdentityOwners();
    }
}

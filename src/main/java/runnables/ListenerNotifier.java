/*
 * Holds a listener collection and a user so the notification can be queued as a Runnable; run
 * hands both to CurrentUserChangeNotifier.callListeners.
 */
package runnables;

import im.getsocial.sdk.auth.internal.usecase.CurrentUserChangeNotifier;
import im.getsocial.sdk.communities.CurrentUser;

import java.util.Collection;

/**
 * Calls the current-user listeners with the user they are told of.
 */
public final class ListenerNotifier implements Runnable {
    /**
     * A raw Collection, so its element type is not checked here.
     */
    public final Collection collection;
    public final CurrentUser currentUser;

    public ListenerNotifier(Collection collection, CurrentUser currentUser) {
        this.collection = collection;
        this.currentUser = currentUser;
    }

    @Override
    public void run() {
        CurrentUserChangeNotifier.callListeners(collection, currentUser);
    }
}

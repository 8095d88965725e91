package im.getsocial.sdk.auth.internal.usecase;

import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.OnCurrentUserChangedListener;
import im.getsocial.sdk.internal.StepAction;
import im.getsocial.sdk.internal.api.SdkThreads;
import im.getsocial.sdk.internal.api.state.CurrentUserListeners;

import java.util.Collection;

import runnables.ListenerNotifier;

public final class CurrentUserChangeNotifier implements StepAction {
    @im.getsocial.sdk.internal.api.inject.Inject
    public SdkThreads threads;
    @im.getsocial.sdk.internal.api.inject.Inject
    public CurrentUserStore currentUserStore;
    @im.getsocial.sdk.internal.api.inject.Inject
    public CurrentUserListeners currentUserListeners;

    public CurrentUserChangeNotifier() {
        // The annotated fields are filled here, so they are null until this call returns.
        im.getsocial.sdk.internal.api.inject.Injector.inject(this);
    }

    public final void getsocial() {
        Collection<OnCurrentUserChangedListener> listeners = this.currentUserListeners.attribution();
        // An empty listener set posts nothing.
        if (!listeners.isEmpty()) {
            // The current user is read now, when the notifier is queued, not when the listeners
            // later run.
            this.threads.getsocial(new ListenerNotifier(listeners, this.currentUserStore.getUser()));
        }
    }

    private static void notifyListeners(Collection collection, CurrentUser currentUser) {
        // Listeners are called in the collection's iteration order. An exception from one leaves
        // the rest uncalled.
        for (OnCurrentUserChangedListener listener : (Collection<OnCurrentUserChangedListener>) collection) {
            listener.onUserChanged(currentUser);
        }
    }

    // Accessor for the notifier runnable.
    public static void callListeners(Collection collection, CurrentUser currentUser) {
        notifyListeners(collection, currentUser);
    }
}

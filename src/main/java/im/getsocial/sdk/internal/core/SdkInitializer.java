package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.state.AppState;
import im.getsocial.sdk.internal.api.vkXhnjhKGp;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.operations.SessionOperations;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the SDK once: sets the app id, authenticates, then runs the initialize listeners on the
 * main thread. A failed start may be tried again by another init.
 */
public final class SdkInitializer {
    private static final Logger log = LoggerFactory.getLogger(SdkInitializer.class);

    @Inject
    public AppState appState;
    @Inject
    public vkXhnjhKGp threads;

    private boolean initialized;
    private boolean initializing;
    private final List<Runnable> listeners = new ArrayList<>();

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public void init(String appId) {
        synchronized (this) {
            if (initialized || initializing) {
                return;
            }
            initializing = true;
        }
        appState.setAppId(appId);
        new SessionOperations().setup(this::onInitialized, error -> {
            log.warn("GetSocial init failed: %s", error);
            synchronized (this) {
                initializing = false;
            }
        });
    }

    public void addOnInitializeListener(Runnable listener) {
        synchronized (this) {
            if (!initialized) {
                listeners.add(listener);
                return;
            }
        }
        threads.onMain(listener);
    }

    private void onInitialized() {
        List<Runnable> ready;
        synchronized (this) {
            initialized = true;
            initializing = false;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : ready) {
            listener.run();
        }
    }
}

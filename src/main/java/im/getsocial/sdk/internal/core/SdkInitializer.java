package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.user.CurrentUserHolder;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.api.SdkThreads;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.state.AppState;
import im.getsocial.sdk.internal.api.storage.LocalStorage;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.operations.SessionOperations;
import im.getsocial.sdk.internal.operations.UserSessionOperations;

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
    public SdkThreads threads;
    @Inject
    public LocalStorage localStorage;
    @Inject
    public CurrentUserHolder currentUserHolder;

    private boolean initialized;
    private boolean initializing;
    private final List<Runnable> listeners = new ArrayList<>();

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public void init(String appId) {
        init(appId, null, () -> { }, error -> log.warn("GetSocial init failed: %s", error));
    }

    /**
     * With an identity, the session is the identity owner's, or a new user's that gets it.
     */
    public void init(String appId, Identity identity, CompletionCallback callback, FailureCallback failureCallback) {
        synchronized (this) {
            if (initialized || initializing) {
                if (identity != null) {
                    threads.getsocial(() -> failureCallback.onFailure(new GetSocialError(ErrorCode.ILLEGAL_STATE, "GetSocial is initialized already")));
                }
                return;
            }
            initializing = true;
        }
        appState.setAppId(appId);
        CompletionCallback done = () -> {
            onInitialized();
            callback.onSuccess();
        };
        FailureCallback failed = error -> {
            synchronized (this) {
                initializing = false;
            }
            failureCallback.onFailure(error);
        };
        if (identity == null) {
            new SessionOperations().setup(done, failed);
        } else {
            new UserSessionOperations().init(appId, identity, done, failed);
        }
    }

    public void addOnInitializeListener(Runnable listener) {
        synchronized (this) {
            if (!initialized) {
                listeners.add(listener);
                return;
            }
        }
        threads.getsocial(listener);
    }

    /**
     * Forgets the user: the stored credentials and the session go, and the SDK is no longer
     * initialized until the next init, which starts as a new user.
     */
    public void reset(CompletionCallback callback, FailureCallback failureCallback) {
        threads.inBackground(() -> {
            try {
                localStorage.remove("user_id");
                localStorage.remove("user_password");
                appState.setSession(null);
                synchronized (this) {
                    initialized = false;
                }
                currentUserHolder.setUser(null);
                threads.getsocial(callback::onSuccess);
            } catch (RuntimeException e) {
                log.warn(e);
                threads.getsocial(() -> failureCallback.onFailure(new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(e))));
            }
        });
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

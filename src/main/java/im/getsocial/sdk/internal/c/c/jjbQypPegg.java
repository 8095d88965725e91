package im.getsocial.sdk.internal.c.c;

import im.getsocial.sdk.FailureCallback;

/**
 * The SDK init.
 */
public interface jjbQypPegg {
    /**
     * Told when the SDK is ready to be initialized.
     */
    interface ReadyForInitListener {
        void onReadyForInit(FailureCallback failureCallback);
    }
}

package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.FailureCallback;

/**
 * The SDK init.
 */
public interface SdkInit {
    /**
     * Told when the SDK is ready to be initialized.
     */
    interface ReadyForInitListener {
        void onReadyForInit(FailureCallback failureCallback);
    }
}

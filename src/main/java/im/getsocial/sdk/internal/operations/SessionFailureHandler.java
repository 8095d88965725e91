package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

/**
 * Handles the failure of a session operation.
 */
public interface SessionFailureHandler {
    void n(FailureCallback callback, GetSocialError error);

    static void n(SessionFailureHandler target, FailureCallback callback, GetSocialError error) {
        target.n(callback, error);
    }
}

/*
 * Passes a failed session operation's error and the caller's failure callback to a handler; the
 * static form forwards both to the given target.
 */
package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

/**
 * Handles the failure of a session operation.
 */
public interface SessionFailureHandler {
    void onFailure(FailureCallback callback, GetSocialError error);

    static void onFailure(SessionFailureHandler target, FailureCallback callback, GetSocialError error) {
        target.onFailure(callback, error);
    }
}

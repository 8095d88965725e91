package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;

/**
 * A session operation: its completion, its wait for the SDK init and its finish.
 */
public interface SessionOperation {
    void k();

    void l(String value, FailureCallback callback);

    void n(CompletionCallback callback);

    static void k(SessionOperation target) {
        target.k();
    }

    static void l(SessionOperation target, String value, FailureCallback callback) {
        target.l(value, callback);
    }

    static void n(SessionOperation target, CompletionCallback callback) {
        target.n(callback);
    }
}

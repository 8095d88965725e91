package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;

/**
 * A session operation: its completion, its wait for the SDK init and its finish.
 */
public interface zoToeBNOjF {
    void k();

    void l(String value, FailureCallback callback);

    void n(CompletionCallback callback);

    static void k(zoToeBNOjF target) {
        target.k();
    }

    static void l(zoToeBNOjF target, String value, FailureCallback callback) {
        target.l(value, callback);
    }

    static void n(zoToeBNOjF target, CompletionCallback callback) {
        target.n(callback);
    }
}

package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;

/**
 * A session operation: its completion, its wait for the SDK init and its finish.
 */
public interface SessionOperation {
    void onCompleted();

    void onReadyForInit(String value, FailureCallback callback);

    void finish(CompletionCallback callback);

    static void onCompleted(SessionOperation target) {
        target.onCompleted();
    }

    static void onReadyForInit(SessionOperation target, String value, FailureCallback callback) {
        target.onReadyForInit(value, callback);
    }

    static void finish(SessionOperation target, CompletionCallback callback) {
        target.finish(callback);
    }
}

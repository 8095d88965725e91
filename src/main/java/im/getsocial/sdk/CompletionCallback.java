package im.getsocial.sdk;

/**
 * Receives the end of an SDK call that answers with no value.
 */
public interface CompletionCallback {
    void onSuccess();
}

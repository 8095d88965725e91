package im.getsocial.sdk;

/**
 * Receives the result of an SDK call that answers with a value.
 */
public interface Callback<T> {
    void onSuccess(T result);
}

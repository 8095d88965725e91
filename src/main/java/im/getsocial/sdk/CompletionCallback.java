package im.getsocial.sdk;

public interface CompletionCallback {
    void onSuccess();
}

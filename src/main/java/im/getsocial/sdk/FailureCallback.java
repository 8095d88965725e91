package im.getsocial.sdk;

/**
 * Receives the error of a failed SDK call.
 */
public interface FailureCallback {
    void onFailure(GetSocialError error);
}

/*
 * Passes a failure to the notification presenter's onError. The index is stored, but every value
 * takes the same path.
 */
package im.getsocial.sdk.ui.pushnotifications.center;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

public final class ErrorCallback implements FailureCallback {
    /**
     * Kept for whoever created this callback; no value changes what onFailure does.
     */
    public final int callbackIndex;
    public final NotificationPresenter presenter;

    public ErrorCallback(NotificationPresenter presenter, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(GetSocialError getSocialError) {
        switch (callbackIndex) {
            default:
                presenter.onError(getSocialError);
                return;
        }
    }
}

/*
 * Asks the API whether the current user has unread notifications and reports the boolean to the
 * callbacks. There is no input and no validation step.
 */
package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

public final class HasUnreadNotificationsUseCase extends UseCase {
    public final void checkUnread(Callback<Boolean> successCallback, FailureCallback failureCallback) {
        execute(() -> createRequest(), successCallback, failureCallback);
    }

    private AsyncResult createRequest() {
        return api().hasUnreadNotifications();
    }
}

/*
 * Routes the results of notification list requests to NotificationListPresenter. A success with no
 * result signals that a request has completed. A success with a result is cast to a List and
 * treated as a first load for index 0, or as a refresh for any other index.
 */
package im.getsocial.sdk.ui.pushnotifications.center;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;

import java.util.List;

public final class NotificationListCallback implements Callback, CompletionCallback {
    public final int callbackIndex;
    public final NotificationListPresenter presenter;

    public NotificationListCallback(NotificationListPresenter presenter, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        NotificationListPresenter.onRequestComplete(presenter);
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a List makes the cast throw ClassCastException before the presenter
        // is reached.
        switch (callbackIndex) {
            case 0:
                NotificationListPresenter.onNotificationsLoaded(presenter, (List) result);
                return;
            default:
                NotificationListPresenter.onNotificationsRefreshed(presenter, (List) result);
                return;
        }
    }
}

/*
 * Holds the base of the notification center's screen, which is tied to its presenter by bind.
 * Opening the screen first calls the subclass's onRefresh and then asks the presenter for the
 * first page, so bind must have run before the screen opens.
 */
package im.getsocial.sdk.ui.pushnotifications.center;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.ui.internal.ActivityTracker;

public final class NotificationCenterContract {
    private NotificationCenterContract() {
    }

    /**
     * The screen of the notification center with its presenter. Its context is the activity it is
     * made over, so its rows can be made before it opens.
     */
    public abstract static class BaseNotificationCenterView extends NotificationCenterScreen {
        /**
         * Taken from the activity tracker when the object is built, not when the screen opens.
         */
        private final Context context = Injector.get(ActivityTracker.class).getActivity();
        private NotificationPresenter presenter;

        public final void bind(NotificationPresenter presenter) {
            this.presenter = presenter;
            // attach gives the presenter this screen, so after this call the two point at each
            // other.
            presenter.attach(this);
        }

        public NotificationPresenter presenter() {
            return presenter;
        }

        @Override
        public Context getContext() {
            return context;
        }

        public AlertDialog.Builder getDialogBuilder() {
            return createDialogBuilder();
        }

        @Override
        public final View createView(ViewGroup parent) {
            return onCreateView(parent);
        }

        @Override
        public void initViews() {
        }

        @Override
        protected void onOpened() {
            onRefresh();
            presenter.loadOnOpen();
        }

        public abstract View onCreateView(ViewGroup parent);

        public abstract void onRefresh();

        public abstract void onStatusChanged(String notificationId, String status);
    }
}

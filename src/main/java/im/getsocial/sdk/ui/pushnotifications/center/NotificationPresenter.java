package im.getsocial.sdk.ui.pushnotifications.center;

import android.widget.Toast;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationButton;

import java.util.List;

/**
 * The notification center's presenter as its view calls it; the presenter (upgqDBbsrL) does each
 * step under its own name.
 */
public abstract class NotificationPresenter {
    private pdwpUtZXDT view;

    final void attach(pdwpUtZXDT view) {
        this.view = view;
    }

    public pdwpUtZXDT growth() {
        return view;
    }

    public void openNotification(int index, Notification notification) {
        mobile(notification);
    }

    public void onButtonClicked(int index, NotificationButton button, Notification notification) {
        getsocial(button, notification);
    }

    public void markAsRead(Notification notification) {
        getsocial(notification);
    }

    public void markAsUnread(Notification notification) {
        attribution(notification);
    }

    public void dismissNotification(Notification notification) {
        acquisition(notification);
    }

    public void clearAll(List<Notification> notifications) {
        attribution(notifications);
    }

    public void markAllAsRead(List<Notification> notifications) {
        getsocial(notifications);
    }

    /**
     * Loads the first page again, whichever notification is on top.
     */
    public void refreshFrom(String notificationId) {
        getsocial();
    }

    /**
     * Loads the page after the last one loaded.
     */
    public void loadMoreAfter(String notificationId) {
        mobile();
    }

    public void onError(GetSocialError error) {
        view.onLoadComplete();
        Toast.makeText(view.getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Loads the first page when the center opens.
     */
    public abstract void acquisition();

    public abstract void getsocial();

    public abstract void mobile();

    public abstract void mobile(Notification notification);

    public abstract void getsocial(NotificationButton button, Notification notification);

    public abstract void getsocial(Notification notification);

    public abstract void attribution(Notification notification);

    public abstract void acquisition(Notification notification);

    public abstract void getsocial(List<Notification> notifications);

    public abstract void attribution(List<Notification> notifications);
}

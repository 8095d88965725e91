/*
 * Gives the view one set of calls to the center's presenter, and most of them forward to an
 * abstract step that the subclass implements. The view is attached once through attach, which the
 * screen's bind calls, and every later call reaches it through view(). Index arguments are taken
 * but not used.
 */
package im.getsocial.sdk.ui.pushnotifications.center;

import android.widget.Toast;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationButton;

import java.util.List;

/**
 * The notification center's presenter as its view calls it; the presenter
 * (NotificationCenterPresenter) does each step under its own name.
 */
public abstract class NotificationPresenter {
    /**
     * Null until attach runs, and view() and onError need it set.
     */
    private NotificationCenterScreen view;

    final void attach(NotificationCenterScreen view) {
        this.view = view;
    }

    public NotificationCenterScreen view() {
        return view;
    }

    public void openNotification(int index, Notification notification) {
        handleClick(notification);
    }

    public void onButtonClicked(int index, NotificationButton button, Notification notification) {
        handleButtonClick(button, notification);
    }

    public void markAsRead(Notification notification) {
        setRead(notification);
    }

    public void markAsUnread(Notification notification) {
        setUnread(notification);
    }

    public void dismissNotification(Notification notification) {
        setConsumed(notification);
    }

    public void clearAll(List<Notification> notifications) {
        setAllConsumed(notifications);
    }

    public void markAllAsRead(List<Notification> notifications) {
        setAllRead(notifications);
    }

    /**
     * Loads the first page again, whichever notification is on top.
     */
    public void refreshFrom(String notificationId) {
        loadFirstPage();
    }

    /**
     * Loads the page after the last one loaded.
     */
    public void loadMoreAfter(String notificationId) {
        loadNextPage();
    }

    public void onError(GetSocialError error) {
        // Ending the loading first means a failed load still takes the view out of its loading
        // state, and the message then shows as a long toast.
        view.onLoadComplete();
        Toast.makeText(view.getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Loads the first page when the center opens.
     */
    public abstract void loadOnOpen();

    /**
     * In NotificationCenterPresenter, the first page reaches the view through showRefreshed and
     * later pages through showNextPage.
     */
    public abstract void loadFirstPage();

    public abstract void loadNextPage();

    public abstract void handleClick(Notification notification);

    /**
     * The button is one the adapter drew, including the consume and ignore buttons it makes for
     * friend requests.
     */
    public abstract void handleButtonClick(NotificationButton button, Notification notification);

    public abstract void setRead(Notification notification);

    public abstract void setUnread(Notification notification);

    public abstract void setConsumed(Notification notification);

    public abstract void setAllRead(List<Notification> notifications);

    public abstract void setAllConsumed(List<Notification> notifications);
}

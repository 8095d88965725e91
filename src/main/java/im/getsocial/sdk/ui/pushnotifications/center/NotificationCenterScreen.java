package im.getsocial.sdk.ui.pushnotifications.center;

import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;

import java.util.List;

/**
 * The notification center's view as its presenter (NotificationCenterPresenter) calls it;
 * NotificationCenterView does each step under its own name. A page that arrives ends the loading.
 */
public abstract class NotificationCenterScreen extends BaseEntityScreen {
    public final void showRefreshed(List<Notification> notifications) {
        setNotifications(notifications);
        onLoadComplete();
    }

    public final void showNextPage(List<Notification> notifications) {
        addNotifications(notifications);
        onLoadComplete();
    }

    public final void showReplaced(List<Notification> notifications) {
        replaceNotifications(notifications);
    }

    public final void showRemoved(String notificationId) {
        removeNotification(notificationId);
    }

    public final void showUpdated(Notification notification) {
        updateNotification(notification);
    }

    public final void showCleared() {
        clearNotifications();
    }

    /**
     * The window of the center; close() closes it, once the app's listener has taken a click.
     */
    public final Window window() {
        return this::close;
    }

    public interface Window {
        void close();
    }

    public abstract void setNotifications(List<Notification> notifications);

    public abstract void addNotifications(List<Notification> notifications);

    public abstract void replaceNotifications(List<Notification> notifications);

    public abstract void removeNotification(String notificationId);

    public abstract void updateNotification(Notification notification);

    public abstract void clearNotifications();

    public abstract void onLoadComplete();
}

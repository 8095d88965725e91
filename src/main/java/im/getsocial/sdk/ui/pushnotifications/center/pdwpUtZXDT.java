package im.getsocial.sdk.ui.pushnotifications.center;

import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;

import java.util.List;

/**
 * The notification center's view as its presenter (upgqDBbsrL) calls it; NotificationCenterView
 * does each step under its own name. A page that arrives ends the loading.
 */
public abstract class pdwpUtZXDT extends BaseEntityScreen {
    public final void getsocial(List<Notification> notifications) {
        setNotifications(notifications);
        onLoadComplete();
    }

    public final void attribution(List<Notification> notifications) {
        addNotifications(notifications);
        onLoadComplete();
    }

    public final void acquisition(List<Notification> notifications) {
        replaceNotifications(notifications);
    }

    public final void getsocial(String notificationId) {
        removeNotification(notificationId);
    }

    public final void getsocial(Notification notification) {
        updateNotification(notification);
    }

    public final void mobile() {
        clearNotifications();
    }

    /**
     * The window of the center; a() closes it, once the app's listener has taken a click.
     */
    public final Window invites() {
        return this::close;
    }

    public interface Window {
        void a();
    }

    public abstract void setNotifications(List<Notification> notifications);

    public abstract void addNotifications(List<Notification> notifications);

    public abstract void replaceNotifications(List<Notification> notifications);

    public abstract void removeNotification(String notificationId);

    public abstract void updateNotification(Notification notification);

    public abstract void clearNotifications();

    public abstract void onLoadComplete();
}

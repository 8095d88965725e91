package im.getsocial.sdk.ui.pushnotifications.center;

import im.getsocial.sdk.notifications.Notification;

import java.util.List;

/**
 * Takes the answers of the center's requests (NotificationListCallback): a page loaded after the
 * others, the first page loaded again, and a request that cleared the list.
 */
public interface NotificationListPresenter {
    void onRequestComplete();

    void onNotificationsLoaded(List<Notification> notifications);

    void onNotificationsRefreshed(List<Notification> notifications);

    static void onRequestComplete(NotificationListPresenter presenter) {
        presenter.onRequestComplete();
    }

    static void onNotificationsLoaded(NotificationListPresenter presenter, List notifications) {
        presenter.onNotificationsLoaded(notifications);
    }

    static void onNotificationsRefreshed(NotificationListPresenter presenter, List notifications) {
        presenter.onNotificationsRefreshed(notifications);
    }
}

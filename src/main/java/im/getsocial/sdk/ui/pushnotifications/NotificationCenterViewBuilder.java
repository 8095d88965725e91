/*
 * Builds the notification center for a query, with an optional click listener. createScreen wires
 * a new view to a new presenter that holds both, so the query and listener in force at that moment
 * are the ones the screen uses. The title comes from the configured style.
 */
package im.getsocial.sdk.ui.pushnotifications;

import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.ui.ViewBuilder;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;
import im.getsocial.sdk.ui.pushnotifications.center.NotificationCenterPresenter;
import im.getsocial.sdk.ui.pushnotifications.center.NotificationCenterView;

/**
 * Builds the notification center: the current user's notifications that the query matches.
 */
public final class NotificationCenterViewBuilder extends ViewBuilder {
    private final NotificationsQuery query;
    private NotificationClickListener clickListener;

    private NotificationCenterViewBuilder(NotificationsQuery query) {
        this.query = query;
    }

    /**
     * The query is fixed here, and only the listener can be set later.
     */
    public static NotificationCenterViewBuilder create(NotificationsQuery query) {
        return new NotificationCenterViewBuilder(query);
    }

    /**
     * The listener takes the clicks in place of the center, which then closes.
     */
    public NotificationCenterViewBuilder setNotificationClickListener(NotificationClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public BaseEntityScreen createScreen() {
        NotificationCenterView view = new NotificationCenterView();
        // Without a listener (null), the presenter handles clicks itself: it changes statuses and
        // runs actions.
        view.bind(new NotificationCenterPresenter(query, clickListener));
        view.title = view.config.getStyle().headerTitle;
        return view;
    }

    public interface NotificationClickListener {
        void onNotificationClicked(Notification notification, NotificationContext context);
    }
}

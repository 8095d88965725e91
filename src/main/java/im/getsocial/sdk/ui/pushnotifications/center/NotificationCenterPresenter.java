package im.getsocial.sdk.ui.pushnotifications.center;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.Notifications;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.analytics.EventReporter;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.operations.IdentityCallback;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.ui.pushnotifications.NotificationCenterViewBuilder;
import im.getsocial.sdk.ui.pushnotifications.impl.PushNotificationHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Loads notifications page by page, changes their status through Notifications.setStatus, and
 * updates the view only after the server call succeeds. Every click is also recorded as a
 * "ui_notifications_click" event.
 */
public class NotificationCenterPresenter extends NotificationPresenter implements NotificationListPresenter, PushNotificationHandler {

    // Injected tracker for UI click events
    @im.getsocial.sdk.internal.api.inject.Inject
    private EventReporter analytics;
    private final NotificationsQuery query;
    private final NotificationCenterViewBuilder.NotificationClickListener clickListener;
    // Cursor of the next page; empty when there is no next page
    private String nextCursor = "";

    public NotificationCenterPresenter(NotificationsQuery query, NotificationCenterViewBuilder.NotificationClickListener clickListener) {
        this.clickListener = clickListener;
        this.query = query;
        Injector.inject(this);
    }

    private void clearList() {
        super.view().showCleared();
    }

    private PagingQuery<NotificationsQuery> pagingQuery() {
        // Each page holds at most 10 notifications. The same query is used for the first page and,
        // through next(cursor), for the later ones.
        return new PagingQuery<>(query).withLimit(10);
    }

    @Override
    public final void loadOnOpen() {
        loadFirstPage();
    }

    @Override
    public final void setUnread(Notification notification) {
        changeStatus(notification, "unread", false);
        trackClick("mark_as_unread_button", notification.getId(), null, null);
    }

    @Override
    public final void loadFirstPage() {
        // The first page and later pages reach the view through different methods, showFirstPage(list)
        // and appendPage(list).
        loadPage(pagingQuery(), new NotificationListCallback(this, 1));
    }

    @Override
    public final void loadNextPage() {
        // An empty cursor means there are no more pages. The view still gets a call, with an empty
        // list, and no server request is made.
        if (nextCursor.isEmpty()) {
            super.view().showNextPage(Collections.<Notification>emptyList());
        } else {
            loadPage(pagingQuery().next(nextCursor), new NotificationListCallback(this, 0));
        }
    }

    private void appendPage(List<Notification> notifications) {
        super.view().showNextPage(notifications);
    }

    @Override
    public final void setConsumed(Notification notification) {
        changeStatus(notification, "consumed", true);
        trackClick("remove_button", notification.getId(), null, null);
    }

    @Override
    public final void setRead(Notification notification) {
        changeStatus(notification, "read", false);
        trackClick("mark_as_read_button", notification.getId(), null, null);
    }

    private void showFirstPage(List<Notification> notifications) {
        super.view().showRefreshed(notifications);
    }

    @Override
    public final void setAllConsumed(List<Notification> notifications) {
        // Every given id is set to "consumed" in one request. The view's showCleared() runs only
        // once the server confirms.
        setStatus(idsOf(notifications), "consumed", new NotificationListCallback(this, 0));
        trackClick("remove_all_button", null, null, null);
    }

    @Override
    public final void setAllRead(List<Notification> notifications) {
        // After success the view receives copies with status "read". The notifications passed in
        // keep their old status.
        setStatus(idsOf(notifications), "read", () -> showAllRead(notifications));
        trackClick("mark_all_as_read_button", null, null, null);
    }

    private void showAllRead(List<Notification> notifications) {
        List<Notification> readList = new ArrayList<>();
        for (int i = 0; i < notifications.size(); i++) {
            readList.add(withStatus(notifications.get(i), "read"));
        }
        super.view().showReplaced(readList);
    }

    @Override
    public final void handleButtonClick(NotificationButton button, Notification notification) {
        NotificationCenterViewBuilder.NotificationClickListener listener = clickListener;
        if (listener == null) {
            // Button ids are compared ignoring case. An "add_friend" action is marked consumed but
            // stays in the list with its new status; other consumed items are removed.
            if ("consume".equalsIgnoreCase(button.getId())) {
                GetSocial.handle(notification.getAction());
                if ("add_friend".equalsIgnoreCase(notification.getAction().getType())) {
                    changeStatus(notification, "consumed", false);
                } else {
                    changeStatus(notification, "consumed", true);
                }
            } else if ("ignore".equalsIgnoreCase(button.getId())) {
                changeStatus(notification, "ignored", true);
            } else {
                changeStatus(notification, "read", false);
            }
        } else {
            // With a listener set, no status is changed and no action is performed here. The
            // listener decides both.
            listener.onNotificationClicked(notification, new NotificationContext(button.getId()));
            super.view().window().close();
        }
        trackClick("action_button", notification.getId(), button.getId(), notification.getType());
    }

    @Override
    public final void handleClick(Notification notification) {
        NotificationCenterViewBuilder.NotificationClickListener listener = clickListener;
        if (listener == null) {
            // An unread item is set to "read" and redrawn; any other item is redrawn unchanged.
            // The action itself runs at once and does not wait for the status request.
            if (notification.getStatus().equalsIgnoreCase("unread")) {
                changeStatus(notification, "read", false);
            } else {
                super.view().showUpdated(notification);
            }

            // If action button(s) exist, Notification should not perform an action
            if (notification.getActionButtons().isEmpty() &&
                    !notification.getAction().getType().equalsIgnoreCase("add_friend")) {
                GetSocial.handle(notification.getAction());
            }
        } else {
            listener.onNotificationClicked(notification, new NotificationContext(null));
            super.view().window().close();
        }
        // Both branches need a non-null action, because its type is read for the click event.
        trackClick("list_item", notification.getId(), null, notification.getAction().getType());
    }

    /**
     * Once the server confirms, consumed=true removes the item from the view and false redraws it
     * with the new status. On failure the view is not changed.
     */
    private void changeStatus(Notification notification, final String status, final boolean consumed) {
        setStatus(Collections.singletonList(notification.getId()), status,
                new IdentityCallback(this, consumed, notification, status));
    }

    /**
     * Builds a new Notification with the same fields and the given status. The argument itself is
     * not modified.
     */
    private static Notification withStatus(Notification notification, String status) {
        return new Notification(notification.getId(),
                notification.getActionButtons(),
                status,
                notification.getType(),
                notification.getCreatedAt(),
                notification.getTitle(),
                notification.getText(),
                notification.getAction(),
                notification.getAttachment(),
                notification.getSender(),
                notification.getCustomization());
    }

    private static List<String> idsOf(List<Notification> notifications) {
        ArrayList<String> ids = new ArrayList<String>();
        for (Notification notification : notifications) {
            ids.add(notification.getId());
        }
        return ids;
    }

    private void loadPage(PagingQuery<NotificationsQuery> query, Callback<List<Notification>> callback) {
        Notifications.get(query, result -> onPageLoaded(callback, result), new ErrorCallback(this, 0));
    }

    private void onPageLoaded(Callback<List<Notification>> callback, PagingResult<Notification> result) {
        // The cursor is stored before the callback runs, so a later loadNextPage() continues from
        // the page just delivered.
        nextCursor = result.nextCursor() == null ? "" : result.nextCursor();
        callback.onSuccess(result.getEntries());
    }

    /**
     * Only non-null values go into the event data. "source" is always present.
     */
    private void trackClick(String source, String notificationId, String buttonId, String actionType) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("source", source);
        if (notificationId != null) {
            data.put("notification_id", notificationId);
        }
        if (buttonId != null) {
            data.put("button_id", buttonId);
        }
        if (actionType != null) {
            data.put("action_type", actionType);
        }
        analytics.getsocial("ui_notifications_click", data);
    }

    private void setStatus(List<String> ids, String status, CompletionCallback callback) {
        Notifications.setStatus(status, ids, callback, new ErrorCallback(this, 1));
    }

    // Removes the notification from the view, or shows it with the new status
    private void applyStatus(boolean consumed, Notification notification, String status) {
        if (consumed) {
            super.view().showRemoved(notification.getId());
        } else {
            super.view().showUpdated(withStatus(notification, status));
        }
    }

    @Override
    public final void onRequestComplete() {
        clearList();
    }

    @Override
    public final void onNotificationsLoaded(List<Notification> notifications) {
        appendPage(notifications);
    }

    @Override
    public final void onNotificationsRefreshed(List<Notification> notifications) {
        showFirstPage(notifications);
    }

    @Override
    public final void onNotificationProcessed(boolean consumed, Notification notification, String status) {
        applyStatus(consumed, notification, status);
    }
}

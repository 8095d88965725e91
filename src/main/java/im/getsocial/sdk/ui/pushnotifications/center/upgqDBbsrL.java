package im.getsocial.sdk.ui.pushnotifications.center;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.Notifications;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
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
public class upgqDBbsrL extends NotificationPresenter implements NotificationListPresenter, PushNotificationHandler {

    // Injected tracker for UI click events
    @im.getsocial.sdk.internal.api.inject.Inject
    private im.getsocial.sdk.internal.a.g.jjbQypPegg attribution;
    private final NotificationsQuery mobile;
    private final NotificationCenterViewBuilder.NotificationClickListener getsocial;
    // Cursor of the next page; empty when there is no next page
    private String acquisition = "";

    public upgqDBbsrL(NotificationsQuery query, NotificationCenterViewBuilder.NotificationClickListener clickListener) {
        this.getsocial = clickListener;
        this.mobile = query;
        Injector.inject(this);
    }

    private void dau() {
        ((pdwpUtZXDT) super.growth()).mobile();
    }

    private PagingQuery<NotificationsQuery> retention() {
        // Each page holds at most 10 notifications. The same query is used for the first page and,
        // through next(cursor), for the later ones.
        return new PagingQuery<>(mobile).withLimit(10);
    }

    @Override
    public final void acquisition() {
        getsocial();
    }

    @Override
    public final void attribution(Notification notification) {
        getsocial(notification, "unread", false);
        getsocial("mark_as_unread_button", notification.getId(), null, null);
    }

    @Override
    public final void getsocial() {
        // The first page and later pages reach the view through different methods, dau(list) and
        // retention(list).
        getsocial(retention(), new NotificationListCallback(this, 1));
    }

    @Override
    public final void mobile() {
        // An empty cursor means there are no more pages. The view still gets a call, with an empty
        // list, and no server request is made.
        if (acquisition.isEmpty()) {
            ((pdwpUtZXDT) super.growth()).attribution(Collections.<Notification>emptyList());
        } else {
            getsocial(retention().next(acquisition), new NotificationListCallback(this, 0));
        }
    }

    private void retention(List<Notification> notifications) {
        ((pdwpUtZXDT) super.growth()).attribution(notifications);
    }

    @Override
    public final void acquisition(Notification notification) {
        getsocial(notification, "consumed", true);
        getsocial("remove_button", notification.getId(), null, null);
    }

    @Override
    public final void getsocial(Notification notification) {
        getsocial(notification, "read", false);
        getsocial("mark_as_read_button", notification.getId(), null, null);
    }

    private void dau(List<Notification> notifications) {
        ((pdwpUtZXDT) super.growth()).getsocial(notifications);
    }

    @Override
    public final void attribution(List<Notification> notifications) {
        // Every given id is set to "consumed" in one request. The view's mobile() runs only once
        // the server confirms.
        getsocial(acquisition(notifications), "consumed", new NotificationListCallback(this, 0));
        getsocial("remove_all_button", null, null, null);
    }

    @Override
    public final void getsocial(List<Notification> notifications) {
        // After success the view receives copies with status "read". The notifications passed in
        // keep their old status.
        getsocial(acquisition(notifications), "read", () -> mobile(notifications));
        getsocial("mark_all_as_read_button", null, null, null);
    }

    private void mobile(List<Notification> notifications) {
        List<Notification> readList = new ArrayList<>();
        for (int i = 0; i < notifications.size(); i++) {
            readList.add(getsocial(notifications.get(i), "read"));
        }
        ((pdwpUtZXDT) super.growth()).acquisition(readList);
    }

    @Override
    public final void getsocial(NotificationButton button, Notification notification) {
        NotificationCenterViewBuilder.NotificationClickListener listener = getsocial;
        if (listener == null) {
            // Button ids are compared ignoring case. An "add_friend" action is marked consumed but
            // stays in the list with its new status; other consumed items are removed.
            if ("consume".equalsIgnoreCase(button.getId())) {
                GetSocial.handle(notification.getAction());
                if ("add_friend".equalsIgnoreCase(notification.getAction().getType())) {
                    getsocial(notification, "consumed", false);
                } else {
                    getsocial(notification, "consumed", true);
                }
            } else if ("ignore".equalsIgnoreCase(button.getId())) {
                getsocial(notification, "ignored", true);
            } else {
                getsocial(notification, "read", false);
            }
        } else {
            // With a listener set, no status is changed and no action is performed here. The
            // listener decides both.
            listener.onNotificationClicked(notification, new NotificationContext(button.getId()));
            ((pdwpUtZXDT) super.growth()).invites().a();
        }
        getsocial("action_button", notification.getId(), button.getId(), notification.getType());
    }

    @Override
    public final void mobile(Notification notification) {
        NotificationCenterViewBuilder.NotificationClickListener listener = getsocial;
        if (listener == null) {
            // An unread item is set to "read" and redrawn; any other item is redrawn unchanged.
            // The action itself runs at once and does not wait for the status request.
            if (notification.getStatus().equalsIgnoreCase("unread")) {
                getsocial(notification, "read", false);
            } else {
                ((pdwpUtZXDT) super.growth()).getsocial(notification);
            }

            // If action button(s) exist, Notification should not perform an action
            if (notification.getActionButtons().isEmpty() &&
                    !notification.getAction().getType().equalsIgnoreCase("add_friend")) {
                GetSocial.handle(notification.getAction());
            }
        } else {
            listener.onNotificationClicked(notification, new NotificationContext(null));
            ((pdwpUtZXDT) super.growth()).invites().a();
        }
        // Both branches need a non-null action, because its type is read for the click event.
        getsocial("list_item", notification.getId(), null, notification.getAction().getType());
    }

    /**
     * Once the server confirms, consumed=true removes the item from the view and false redraws it
     * with the new status. On failure the view is not changed.
     */
    private void getsocial(Notification notification, final String status, final boolean consumed) {
        getsocial(Collections.singletonList(notification.getId()), status,
                new IdentityCallback(this, consumed, notification, status));
    }

    /**
     * Builds a new Notification with the same fields and the given status. The argument itself is
     * not modified.
     */
    private static Notification getsocial(Notification notification, String status) {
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

    private static List<String> acquisition(List<Notification> notifications) {
        ArrayList<String> ids = new ArrayList<String>();
        for (Notification notification : notifications) {
            ids.add(notification.getId());
        }
        return ids;
    }

    private void getsocial(PagingQuery<NotificationsQuery> query, Callback<List<Notification>> callback) {
        Notifications.get(query, result -> getsocial(callback, result), new ErrorCallback(this, 0));
    }

    private void getsocial(Callback<List<Notification>> callback, PagingResult<Notification> result) {
        // The cursor is stored before the callback runs, so a later mobile() continues from the
        // page just delivered.
        acquisition = result.nextCursor() == null ? "" : result.nextCursor();
        callback.onSuccess(result.getEntries());
    }

    /**
     * Only non-null values go into the event data. "source" is always present.
     */
    private void getsocial(String source, String notificationId, String buttonId, String actionType) {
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
        attribution.getsocial("ui_notifications_click", data);
    }

    private void getsocial(List<String> ids, String status, CompletionCallback callback) {
        Notifications.setStatus(status, ids, callback, new ErrorCallback(this, 1));
    }

    // Removes the notification from the view, or shows it with the new status
    private void getsocial(boolean consumed, Notification notification, String status) {
        if (consumed) {
            ((pdwpUtZXDT) super.growth()).getsocial(notification.getId());
        } else {
            Notification newNotification = getsocial(notification, status);
            ((pdwpUtZXDT) super.growth()).getsocial(newNotification);
        }
    }

    @Override
    public final void onRequestComplete() {
        dau();
    }

    @Override
    public final void onNotificationsLoaded(List<Notification> notifications) {
        retention(notifications);
    }

    @Override
    public final void onNotificationsRefreshed(List<Notification> notifications) {
        dau(notifications);
    }

    @Override
    public final void onNotificationProcessed(boolean consumed, Notification notification, String status) {
        getsocial(consumed, notification, status);
    }
}

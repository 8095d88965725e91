package im.getsocial.sdk.notifications.internal.repository;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.OnNotificationClickedListener;
import im.getsocial.sdk.notifications.OnNotificationReceivedListener;
import im.getsocial.sdk.notifications.internal.NotificationStatusListener;
import im.getsocial.sdk.notifications.internal.model.ReceivedNotification;

/**
 * The app's notification listeners, the push token and the clicks that wait for the SDK or for a
 * listener.
 */
public final class NotificationsRepository {
    private OnNotificationClickedListener clickListener;
    private OnNotificationReceivedListener receivedListener;
    private NotificationStatusListener statusListener;
    private Callback<String> tokenListener;
    private String pushToken;
    private Notification pendingNotification;
    private ReceivedNotification clickedNotification;

    /**
     * A click that waited for a listener reaches it now.
     */
    public synchronized void setClickListener(OnNotificationClickedListener listener) {
        clickListener = listener;
        if (listener != null && pendingNotification != null) {
            listener.onNotificationClicked(pendingNotification, new NotificationContext(null));
            pendingNotification = null;
        }
    }

    public synchronized OnNotificationClickedListener getClickListener() {
        return clickListener;
    }

    public synchronized void savePendingNotification(Notification notification) {
        pendingNotification = notification;
    }

    public synchronized void setReceivedListener(OnNotificationReceivedListener listener) {
        receivedListener = listener;
    }

    public synchronized OnNotificationReceivedListener getReceivedListener() {
        return receivedListener;
    }

    public synchronized NotificationStatusListener getStatusListener() {
        return statusListener;
    }

    /**
     * The listener hears the token now, if there is one, and each new one.
     */
    public synchronized void setTokenListener(Callback<String> listener) {
        tokenListener = listener;
        if (listener != null && pushToken != null) {
            listener.onSuccess(pushToken);
        }
    }

    public synchronized void setPushToken(String token) {
        pushToken = token;
        if (tokenListener != null) {
            tokenListener.onSuccess(token);
        }
    }

    /**
     * A click that came before the SDK was initialized.
     */
    public synchronized void storeClickedNotification(ReceivedNotification notification) {
        clickedNotification = notification;
    }
}

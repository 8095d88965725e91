/*
 * Passes an incoming notification to the received listener kept in NotificationsRepository. When
 * no listener is registered, it logs and drops the notification. onReceive delivers through
 * invokeSafely, while invokeListenerFor delivers to a caller-supplied listener directly.
 */
package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.notifications.OnNotificationReceivedListener;
import im.getsocial.sdk.notifications.internal.model.ReceivedNotification;
import im.getsocial.sdk.notifications.internal.repository.NotificationsRepository;

public class InvokeOnReceivedListenerUseCase extends UseCase {
    @Inject
    public NotificationsRepository store;

    public final void onReceive(final ReceivedNotification notificationData) {
        // The listener is looked up on every call, so one registered later applies to the
        // notifications that follow.
        OnNotificationReceivedListener listener = this.store.getReceivedListener();
        if (listener == null) {
            logger.info("[InvokeOnReceivedNotificationListenerUseCase.onReceive]: OnNotificationReceivedListener is not set");
            return;
        }
        logger.debug("[InvokeOnReceivedNotificationListenerUseCase.onReceive]: Pass %s to %s", notificationData.getSummary(), listener);
        // Delivery goes through invokeSafely rather than a direct call.
        invokeSafely(() -> deliver(listener, notificationData));
    }

    /**
     * The listener gets only the unwrapped Notification, not the ReceivedNotification with its
     * summary and state.
     */
    private static void deliver(OnNotificationReceivedListener listener, ReceivedNotification notificationData) {
        listener.onNotificationReceived(notificationData.getNotification());
    }

    /* synthetic access */
    public static void invokeListenerFor(OnNotificationReceivedListener listener, ReceivedNotification notificationData) {
        // Calls deliver directly, skipping both the repository lookup and the invokeSafely wrapper
        // used by onReceive.
        deliver(listener, notificationData);
    }
}

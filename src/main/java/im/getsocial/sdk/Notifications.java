/*
 * Static entry points for notifications. Each method hands its arguments to a new use case object,
 * to the NotificationsRepository taken from the Injector, or to the backend ApiClient through the
 * private ApiCall. Push registration reads the device token from Firebase Messaging and passes it
 * to SetPushTokenUseCase, and a failure there is only logged. The listener setters store their
 * listeners in the repository.
 */
package im.getsocial.sdk;

import com.google.firebase.messaging.FirebaseMessaging;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContentFactory;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.OnNotificationClickedListener;
import im.getsocial.sdk.notifications.OnNotificationReceivedListener;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.repository.NotificationsRepository;
import im.getsocial.sdk.notifications.internal.usecase.GetNotificationsCountUseCase;
import im.getsocial.sdk.notifications.internal.usecase.GetNotificationsUseCase;
import im.getsocial.sdk.notifications.internal.usecase.HasUnreadNotificationsUseCase;
import im.getsocial.sdk.notifications.internal.usecase.NotificationMediaUseCase;
import im.getsocial.sdk.notifications.internal.usecase.SetPushTokenUseCase;
import im.getsocial.sdk.notifications.internal.usecase.UpdateNotificationStateUseCase;

import java.util.List;

/**
 * The current user's notifications, sending notifications to users, and push. Callbacks run on
 * the main thread.
 */
public final class Notifications {
    /**
     * Private so the class is used only through its static methods.
     */
    private Notifications() {
    }

    public static void get(PagingQuery<NotificationsQuery> query, Callback<PagingResult<Notification>> success, FailureCallback failure) {
        // Each call builds a fresh use case, so no state is kept here between calls.
        new GetNotificationsUseCase().getNotifications(query, success, failure);
    }

    public static void getCount(NotificationsQuery query, Callback<Integer> success, FailureCallback failure) {
        new GetNotificationsCountUseCase().getCount(query, success, failure);
    }

    public static void hasUnread(Callback<Boolean> success, FailureCallback failure) {
        new HasUnreadNotificationsUseCase().checkUnread(success, failure);
    }

    /**
     * Sets the status (read, unread, consumed, ignored or deleted) of the notifications.
     */
    public static void setStatus(String status, List<String> ids, CompletionCallback success, FailureCallback failure) {
        // The use case takes the ids first and the status second, the reverse of this method's
        // parameter order.
        new UpdateNotificationStateUseCase().updateState(ids, status, success, failure);
    }

    public static void send(NotificationContent content, SendNotificationTarget target, CompletionCallback success, FailureCallback failure) {
        // NotificationContentFactory turns the content into its data form before the use case
        // sends it to the target.
        new NotificationMediaUseCase().invoke(target, NotificationContentFactory.data(content), success, failure);
    }

    public static void setPushNotificationsEnabled(boolean enabled, CompletionCallback success, FailureCallback failure) {
        // ApiCall adds nothing to UseCase, so this runs the client call through UseCase's execute,
        // which hands the outcome to the success or failure callback.
        new ApiCall().execute(() -> Injector.get(ApiClient.class).setPushNotificationsEnabled(enabled), success, failure);
    }

    public static void arePushNotificationsEnabled(Callback<Boolean> success, FailureCallback failure) {
        // Same route as above, but the client's answer reaches the callback as a Boolean.
        new ApiCall().execute(() -> Injector.get(ApiClient.class).isPushNotificationsEnabled(), success, failure);
    }

    /**
     * Registers this device's push token for the current user.
     */
    public static void registerDevice() {
        // Takes the token from the result of Firebase's token task.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The caller gets no outcome: success is an empty lambda, and a failure is only logged as
        // a warning through UseCase's logger.
        new SetPushTokenUseCase().setPushToken(token, () -> { }, error -> UseCase.logger.warn("Push token not registered: %s", error));
    }

    public static void setOnTokenReceivedListener(Callback<String> listener) {
        // The token, received and clicked listeners all live in the one injected
        // NotificationsRepository.
        Injector.get(NotificationsRepository.class).setTokenListener(listener);
    }

    public static void setOnNotificationReceivedListener(OnNotificationReceivedListener listener) {
        Injector.get(NotificationsRepository.class).setReceivedListener(listener);
    }

    public static void setOnNotificationClickedListener(OnNotificationClickedListener listener) {
        Injector.get(NotificationsRepository.class).setClickListener(listener);
    }

    /** Runs a call of the backend client that no use case wraps. */
    private static final class ApiCall extends UseCase {
    }
}

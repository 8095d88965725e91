/*
 * Changes the status of notifications. For "consumed" or "ignored", the ids are first removed from
 * the state cache. Any status listener is then told, and finally the status update is sent to the
 * API. The cache and listener steps run before the request and do not depend on its outcome.
 */
package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.notifications.internal.NotificationStatusListener;
import im.getsocial.sdk.notifications.internal.cache.NotificationStateCache;
import im.getsocial.sdk.notifications.internal.repository.NotificationsRepository;

import java.util.Arrays;
import java.util.List;

public final class UpdateNotificationStateUseCase extends UseCase {
    @Inject
    public NotificationsRepository store;
    @Inject
    public NotificationStateCache stateCache;

    public UpdateNotificationStateUseCase() {
        Injector.inject(this);
    }

    public final void updateState(List<String> ids, String state, CompletionCallback successCallback, FailureCallback failureCallback) {
        // Only these two states clear cache entries. "read", for example, leaves them in place. A
        // null state matches neither, so nothing is removed.
        if (Arrays.asList("consumed", "ignored").contains(state)) {
            this.stateCache.remove(ids);
        }
        NotificationStatusListener statusListener = this.store.getStatusListener();
        // The listener is optional. When it is null, the notification step is skipped and the
        // request still goes out.
        if (statusListener != null) {
            invokeSafely(() -> notifyStatusListener(statusListener, ids, state));
        }
        // If this request fails, the cache removal and the listener call made above are not
        // reverted.
        execute(() -> createUpdateRequest(ids, state), successCallback, failureCallback);
    }

    private static void notifyStatusListener(NotificationStatusListener listener, List<String> ids, String state) {
        listener.onStatusChanged(ids, state);
    }

    private VoidResult createUpdateRequest(List<String> ids, String state) {
        return api().setNotificationsStatus(ids, state);
    }
}

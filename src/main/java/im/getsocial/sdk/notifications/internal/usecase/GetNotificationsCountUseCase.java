/*
 * Fetches the number of notifications that match a query. getCount passes a non-null check and the
 * API count call to execute together with both callbacks. buildNotificationsCountRequest exposes
 * the same API call without that validation or the callbacks.
 */
package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.notifications.NotificationsQuery;

public final class GetNotificationsCountUseCase extends UseCase implements NotificationsCountRequestBuilder {
    public final void getCount(NotificationsQuery query, Callback<Integer> successCallback, FailureCallback failureCallback) {
        execute(() -> validateQuery(query), () -> createCountCall(query), successCallback, failureCallback);
    }

    public static VoidResult validateQuery(NotificationsQuery query) {
        // A null query fails validation with the name "NotificationsQuery" in the message.
        return Validation.validate(Validation.isNotNull(query, "NotificationsQuery"));
    }

    /**
     * Builds the call without validating, so a null query is passed straight to the API layer.
     */
    @Override
    public Object buildNotificationsCountRequest(NotificationsQuery query) {
        return createCountCall(query);
    }

    private AsyncResult createCountCall(NotificationsQuery query) {
        return api().getNotificationsCount(query);
    }
}

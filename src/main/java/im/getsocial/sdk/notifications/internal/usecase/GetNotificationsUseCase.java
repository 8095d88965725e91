/*
 * Fetches one page of notifications. getNotifications passes paging-query validation and the API
 * fetch to execute along with both callbacks. Validation requires a non-null query and a limit
 * above zero. buildNotificationsRequest returns the same API call with no validation.
 */
package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationsQuery;

public final class GetNotificationsUseCase extends UseCase implements NotificationsRequestBuilder {
    public final void getNotifications(PagingQuery<NotificationsQuery> pagingQuery, Callback<PagingResult<Notification>> successCallback, FailureCallback failureCallback) {
        execute(() -> validatePagingQuery(pagingQuery), () -> createFetchCall(pagingQuery), successCallback, failureCallback);
    }

    public static VoidResult validatePagingQuery(PagingQuery<NotificationsQuery> query) {
        // The limit check is passed as a lambda rather than evaluated while the argument list is
        // built, so getLimit is not called on the query at this point.
        return Validation.validate(Validation.isNotNull(query, "Query"), () -> validateLimit(query));
    }

    /**
     * Rejects a limit of 0 or below. A limit of 1 passes.
     */
    private static VoidResult validateLimit(PagingQuery query) {
        return Validation.isTrue(query.getLimit() > 0, "Limit should be greater than zero");
    }

    private AsyncResult createFetchCall(PagingQuery<NotificationsQuery> pagingQuery) {
        return api().getNotifications(pagingQuery);
    }

    /**
     * Takes a raw PagingQuery and skips validatePagingQuery, so a zero limit or a null query
     * reaches the API unchecked.
     */
    @Override
    public Object buildNotificationsRequest(PagingQuery query) {
        return createFetchCall(query);
    }
}

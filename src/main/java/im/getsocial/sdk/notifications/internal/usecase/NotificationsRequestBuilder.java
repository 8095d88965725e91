package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.common.PagingQuery;

/**
 * Builds the request for a page of notifications; GetNotificationsUseCase implements it.
 */
public interface NotificationsRequestBuilder {
    Object buildNotificationsRequest(PagingQuery query);

    static Object buildNotificationsRequest(NotificationsRequestBuilder target, PagingQuery query) {
        return target.buildNotificationsRequest(query);
    }
}

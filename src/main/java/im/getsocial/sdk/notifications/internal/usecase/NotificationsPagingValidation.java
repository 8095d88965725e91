/*
 * Forwards a page query to GetNotificationsUseCase.validatePagingQuery and returns its result
 * unchanged; no state is kept.
 */
package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.common.PagingQuery;

/**
 * Checks a notifications page query (GetNotificationsUseCase.validatePagingQuery).
 */
public interface NotificationsPagingValidation {
    static Object validatePagingQuery(PagingQuery query) {
        return GetNotificationsUseCase.validatePagingQuery(query);
    }
}

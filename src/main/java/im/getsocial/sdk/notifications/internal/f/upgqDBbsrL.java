package im.getsocial.sdk.notifications.internal.f;

import im.getsocial.sdk.common.PagingQuery;

/**
 * Checks a notifications page query (GetNotificationsUseCase.validatePagingQuery).
 */
public interface upgqDBbsrL {
    static Object l(PagingQuery query) {
        return im.getsocial.sdk.notifications.internal.usecase.GetNotificationsUseCase.validatePagingQuery(query);
    }
}

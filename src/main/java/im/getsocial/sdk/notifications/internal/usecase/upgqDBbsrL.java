package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.common.PagingQuery;

/**
 * Builds the request for a page of notifications; GetNotificationsUseCase implements it.
 */
public interface upgqDBbsrL {
    Object k(PagingQuery query);

    static Object k(upgqDBbsrL target, PagingQuery query) {
        return target.k(query);
    }
}

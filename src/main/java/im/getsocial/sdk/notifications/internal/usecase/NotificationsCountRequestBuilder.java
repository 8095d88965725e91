/*
 * Gives static access to GetNotificationsCountUseCase's query check and to count-request building.
 * buildNotificationsCountRequest(target, query) only forwards to the target's own instance method.
 */
package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.notifications.NotificationsQuery;

/**
 * Counts notifications; GetNotificationsCountUseCase implements it (validateQuery, createCountCall).
 */
public interface NotificationsCountRequestBuilder {
    Object buildNotificationsCountRequest(NotificationsQuery query);

    /**
     * Returns whatever GetNotificationsCountUseCase.validateQuery returns for the query,
     * unchanged.
     */
    static Object validateQuery(NotificationsQuery query) {
        return GetNotificationsCountUseCase.validateQuery(query);
    }

    static Object buildNotificationsCountRequest(NotificationsCountRequestBuilder target, NotificationsQuery query) {
        return target.buildNotificationsCountRequest(query);
    }
}

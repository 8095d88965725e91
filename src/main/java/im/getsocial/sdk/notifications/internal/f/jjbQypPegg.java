package im.getsocial.sdk.notifications.internal.f;

import im.getsocial.sdk.notifications.NotificationsQuery;

/**
 * Counts notifications; GetNotificationsCountUseCase implements it (validateQuery, createCountCall).
 */
public interface jjbQypPegg {
    Object l(NotificationsQuery query);

    static Object k(NotificationsQuery query) {
        return im.getsocial.sdk.notifications.internal.usecase.GetNotificationsCountUseCase.validateQuery(query);
    }

    static Object l(jjbQypPegg target, NotificationsQuery query) {
        return target.l(query);
    }
}

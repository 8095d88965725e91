package im.getsocial.sdk.notifications.internal.f;

import im.getsocial.sdk.notifications.NotificationsQuery;

/**
 * Counts notifications; GetNotificationsCountUseCase implements it (validateQuery, createCountCall).
 */
public interface jjbQypPegg {
    Object l(NotificationsQuery query);

    static Object k(NotificationsQuery query) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK: notifications\"");
    }

    static Object l(jjbQypPegg target, NotificationsQuery query) {
        return target.l(query);
    }
}

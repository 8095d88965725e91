package im.getsocial.sdk.notifications.internal.e;

import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.notifications.internal.mapper.NotificationMapper;

/**
 * The notification mappers ({@link NotificationMapper}): a button to its wire form; other wire
 * models are the SDK's own types and are handed on as they are.
 */
public interface jjbQypPegg {
    static Object getsocial(NotificationButton button) {
        return NotificationMapper.toButtonPayload(button);
    }

    static Object getsocial(Object model) {
        return model;
    }
}

package im.getsocial.sdk.notifications.internal.mapper;

import im.getsocial.sdk.notifications.NotificationButton;

/**
 * The notification mappers ({@link NotificationMapper}): a button to its wire form; other wire
 * models are the SDK's own types and are handed on as they are.
 */
public interface NotificationWireConverter {
    static Object toButtonPayload(NotificationButton button) {
        return NotificationMapper.toButtonPayload(button);
    }

    static Object convert(Object model) {
        return model;
    }
}

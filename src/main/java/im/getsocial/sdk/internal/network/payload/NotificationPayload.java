/*
 * Plain fields of a received notification: its id, sender, media, buttons, status, type, creation
 * time, title, text and action.
 */
package im.getsocial.sdk.internal.network.payload;

import java.util.List;

/**
 * A notification on the wire.
 */
public final class NotificationPayload {
    public String id;
    public SenderPayload sender;
    public NotificationCustomizationPayload media;
    public List<NotificationButtonPayload> buttons;
    public String status;
    public String type;
    /**
     * Boxed, so it can be null when no time is given.
     */
    public Long createdAt;
    public String title;
    public String text;
    public ActionPayload action;
}

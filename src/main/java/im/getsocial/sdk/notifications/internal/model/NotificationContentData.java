/*
 * Holds the content of a notification to send in public, mutable fields with no checks or
 * defaults. Every field starts null, or 0 and false for none here, and the caller sets only the
 * fields it uses.
 */
package im.getsocial.sdk.notifications.internal.model;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationCustomization;

import java.util.List;
import java.util.Map;

/**
 * The content of a notification to send.
 */
public final class NotificationContentData {
    public String text;
    public String title;
    public MediaAttachment media;
    public String templateName;
    /**
     * Values keyed by placeholder name; null until set.
     */
    public Map<String, String> templatePlaceholders;
    public Action action;
    public List<NotificationButton> actionButtons;
    public NotificationCustomization customization;
    public NotificationContent.Badge badge;
}

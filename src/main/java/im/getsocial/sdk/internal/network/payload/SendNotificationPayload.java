/*
 * Everything needed to send one notification: its text and title or a template with placeholders,
 * an action, buttons, media customization, a badge and the target list.
 */
package im.getsocial.sdk.internal.network.payload;

import java.util.List;
import java.util.Map;

/**
 * A notification to send to users.
 */
public final class SendNotificationPayload {
    public String session;
    public String text;
    public String title;
    public String templateName;
    public Map<String, String> templatePlaceholders;
    public ActionPayload action;
    public List<NotificationButtonPayload> actionButtons;
    public NotificationCustomizationPayload customization;
    public BadgePayload badge;
    public List<String> targets;

    @Override
    public String toString() {
        // Only title, text, template name and targets are printed; the session, placeholders,
        // action, buttons, customization and badge are left out.
        return "SendNotificationPayload{title=" + title + ", text=" + text + ", templateName=" + templateName + ", targets=" + targets + "}";
    }
}

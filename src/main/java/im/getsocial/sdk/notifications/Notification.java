/*
 * Immutable holder of one received notification's fields, each stored as passed to the constructor
 * and returned unchanged by its getter. The button list and attachment are the same objects the
 * caller gave, and no getter computes anything.
 */
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;

/**
 * A notification the user received.
 */
public final class Notification {
    private final String id;
    private final List<NotificationButton> buttons;
    private final String status;
    private final String type;
    private final long createdAt;
    private final String title;
    private final String text;
    private final Action action;
    private final MediaAttachment mediaAttachment;
    private final User sender;
    private final NotificationCustomization customization;

    /**
     * Takes every field by position, with several adjacent String parameters (status, type, then
     * later title and text) whose order callers must match exactly.
     */
    public Notification(String id, List<NotificationButton> buttons, String status, String type, long createdAt, String title, String text, Action action, MediaAttachment mediaAttachment, User sender, NotificationCustomization customization) {
        this.id = id;
        this.buttons = buttons;
        this.status = status;
        this.type = type;
        this.createdAt = createdAt;
        this.title = title;
        this.text = text;
        this.action = action;
        this.mediaAttachment = mediaAttachment;
        this.sender = sender;
        this.customization = customization;
    }

    public String getId() {
        return id;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Returns the buttons list given to the constructor, under a getter name that differs from the
     * field's.
     */
    public List<NotificationButton> getActionButtons() {
        return buttons;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public MediaAttachment getAttachment() {
        return mediaAttachment;
    }

    public User getSender() {
        return sender;
    }

    public NotificationCustomization getCustomization() {
        return customization;
    }
}

package im.getsocial.sdk.notifications.internal.model;

import im.getsocial.sdk.notifications.Notification;

/**
 * A notification that reached this device for a user, with what became of it here.
 */
public final class ReceivedNotification {
    private final Notification notification;
    private final String userId;
    private final boolean alreadySent;
    private final long expiresAt;
    private boolean processed;

    /**
     * @param alreadySent the listeners were told of it before
     * @param expiresAt   when it stops counting, in milliseconds; 0 for never
     */
    public ReceivedNotification(Notification notification, String userId, boolean alreadySent, long expiresAt) {
        this.notification = notification;
        this.userId = userId;
        this.alreadySent = alreadySent;
        this.expiresAt = expiresAt;
    }

    public boolean belongsToUser(String userId) {
        return this.userId != null && this.userId.equals(userId);
    }

    public boolean isProcessed() {
        return processed;
    }

    public void markProcessed() {
        processed = true;
    }

    public boolean isAlreadySent() {
        return alreadySent;
    }

    public boolean isExpired() {
        return expiresAt > 0 && System.currentTimeMillis() > expiresAt;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getSummary() {
        return "ReceivedNotification{id=" + notification.getId() + ", userId=" + userId + "}";
    }
}

package im.getsocial.sdk.internal.network.payload;

/**
 * Who sent a notification.
 */
public final class SenderPayload {
    public UserPayload user;
}

package im.getsocial.sdk.internal.network.payload;

/**
 * The app icon badge a notification sets or increases.
 */
public final class BadgePayload {
    public Integer value;
    public Integer increase;
}

package im.getsocial.sdk.internal.network.payload;

/**
 * The media and colours of a notification.
 */
public final class NotificationCustomizationPayload {
    public String imageUrl;
    public String videoUrl;
    public String backgroundImageConfiguration;
    public String titleColor;
    public String textColor;
}

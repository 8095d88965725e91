/*
 * The static factory creates an instance holding the background image configuration. The instance
 * methods then set the title and text colours in place and return the same object for chaining.
 * Colours are kept as the strings given.
 */
package im.getsocial.sdk.notifications;

/**
 * The background image and colours of a notification.
 */
public final class NotificationCustomization {
    private String backgroundImageConfiguration;
    private String titleColor;
    private String textColor;

    public static NotificationCustomization withBackgroundImageConfiguration(String configuration) {
        NotificationCustomization customization = new NotificationCustomization();
        customization.backgroundImageConfiguration = configuration;
        return customization;
    }

    /**
     * Mutates this instance rather than returning a copy.
     */
    public NotificationCustomization withTitleColor(String color) {
        titleColor = color;
        return this;
    }

    public NotificationCustomization withTextColor(String color) {
        textColor = color;
        return this;
    }

    public String getBackgroundImageConfiguration() {
        return backgroundImageConfiguration;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTextColor() {
        return textColor;
    }
}

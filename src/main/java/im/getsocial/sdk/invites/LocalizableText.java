package im.getsocial.sdk.invites;

/**
 * A text of an invite in the language of the device.
 */
public final class LocalizableText {
    private final String text;

    LocalizableText(String text) {
        this.text = text;
    }

    public String getLocalisedString() {
        return text;
    }
}

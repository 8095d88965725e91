/*
 * Wraps raw text as a LocalizableText whose localised string is that same text; null stays null.
 */
package im.getsocial.sdk.invites;

public final class LocalizableTextFactory {
    private LocalizableTextFactory() {
    }

    /**
     * Null for no text.
     */
    public static LocalizableText create(String text) {
        return text == null ? null : new LocalizableText(text);
    }
}

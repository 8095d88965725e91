package im.getsocial.sdk.internal.language;

import java.util.Locale;

/**
 * The language of the SDK: the device's until the app sets one.
 */
public final class LanguageSetting {
    /**
     * Gives the code of the language in use.
     */
    public interface CodeProvider {
        String getCurrentLanguageCode();
    }

    private volatile String language;

    public String get() {
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    public void set(String language) {
        this.language = language;
    }
}

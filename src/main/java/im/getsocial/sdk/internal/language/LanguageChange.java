package im.getsocial.sdk.internal.language;

import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.validation.Validation;

/**
 * A change of the SDK's language: the check of the code, and the step that sets it.
 */
public interface LanguageChange {
    static Object c(String value) {
        return Validation.isNotNullOrEmpty(() -> value, "Language code");
    }

    static DeferredValue b(String value) {
        return new DeferredValue<>(() -> {
            Injector.get(LanguageSetting.class).set(value);
            return value;
        });
    }
}

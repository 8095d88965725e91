package im.getsocial.sdk.internal.k;

import im.getsocial.sdk.internal.cjrhisSQCL;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.validation.Validation;

/**
 * A change of the SDK's language: the check of the code, and the step that sets it.
 */
public interface jjbQypPegg {
    static Object c(String value) {
        return Validation.isNotNullOrEmpty(() -> value, "Language code");
    }

    static cjrhisSQCL b(String value) {
        return new cjrhisSQCL<>(() -> {
            Injector.get(upgqDBbsrL.class).set(value);
            return value;
        });
    }
}

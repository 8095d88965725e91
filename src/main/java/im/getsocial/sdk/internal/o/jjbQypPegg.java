package im.getsocial.sdk.internal.o;

import im.getsocial.sdk.internal.pdwpUtZXDT;
import im.getsocial.sdk.internal.validation.Validation;

/**
 * The check step of a use case; {@link im.getsocial.sdk.internal.validation.Validation} builds
 * checks.
 */
public interface jjbQypPegg extends im.getsocial.sdk.internal.jjbQypPegg {

    static pdwpUtZXDT c(Object value, String name) {
        return Validation.isNotNull(value, name);
    }
}

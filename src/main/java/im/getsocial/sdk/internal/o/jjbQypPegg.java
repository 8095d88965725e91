package im.getsocial.sdk.internal.o;

/**
 * The check step of a use case; {@link im.getsocial.sdk.internal.validation.Validation} builds
 * checks.
 */
public interface jjbQypPegg extends im.getsocial.sdk.internal.jjbQypPegg {

    static im.getsocial.sdk.internal.pdwpUtZXDT c(Object value, String name) {
        return im.getsocial.sdk.internal.validation.Validation.isNotNull(value, name);
    }
}

package im.getsocial.sdk.internal.o;

/**
 * The check step of a use case; {@link im.getsocial.sdk.internal.validation.Validation} builds
 * checks.
 */
public interface jjbQypPegg extends im.getsocial.sdk.internal.jjbQypPegg {
}

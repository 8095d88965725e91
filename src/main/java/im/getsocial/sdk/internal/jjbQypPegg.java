package im.getsocial.sdk.internal;

/**
 * The request step of a use case; a {@link Task} under the name the callers use.
 */
public interface jjbQypPegg extends Task {
}

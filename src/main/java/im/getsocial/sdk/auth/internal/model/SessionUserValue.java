package im.getsocial.sdk.auth.internal.model;

/**
 * A user value that a session step takes.
 */
public interface SessionUserValue {
}

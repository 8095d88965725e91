package im.getsocial.sdk.internal.api;

/**
 * Whether the session properties are to be sent.
 */
public interface SessionUpdatePolicy {
    boolean getsocial();
}

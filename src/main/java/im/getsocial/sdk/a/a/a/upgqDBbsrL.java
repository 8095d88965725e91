package im.getsocial.sdk.a.a.a;

/**
 * A user value that a session step takes.
 */
public interface upgqDBbsrL {
}

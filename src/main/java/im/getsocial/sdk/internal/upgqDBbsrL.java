package im.getsocial.sdk.internal;

/**
 * Turns one value into another.
 */
public interface upgqDBbsrL {
    Object call(Object value);
}

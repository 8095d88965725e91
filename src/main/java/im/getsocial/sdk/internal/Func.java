package im.getsocial.sdk.internal;

/**
 * Turns one value into another when called.
 */
public interface Func {
    Object call(Object input);
}

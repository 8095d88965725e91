package im.getsocial.sdk.internal.functional;

/**
 * Turns one value into another.
 */
public interface Mapper<A, B> {
    B map(A value);
}

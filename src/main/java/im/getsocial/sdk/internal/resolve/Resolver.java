package im.getsocial.sdk.internal.resolve;

/**
 * Resolves a string of a use case's step; no step in the tree is built with it.
 */
public interface Resolver {
    static Object resolve(String value) {
        throw new UnsupportedOperationException("no step in the tree resolves " + value);
    }
}

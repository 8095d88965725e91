package im.getsocial.sdk.a.a.d;

import im.getsocial.sdk.internal.g.a.co;

/**
 * Converts a wire user model.
 */
public interface jjbQypPegg {
    static Object getsocial(co model) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK: the JSON bridge and the callbacks adapters\"");
    }
}

package im.getsocial.sdk.internal.k;

import im.getsocial.sdk.internal.cjrhisSQCL;

/**
 * A check and a step on one string.
 */
public interface jjbQypPegg {
    static Object c(String value) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK: the JSON bridge and the callbacks adapters\"");
    }

    static cjrhisSQCL b(String value) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK: the JSON bridge and the callbacks adapters\"");
    }
}

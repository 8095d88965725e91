/*
 * Treats null and the empty string alike; whitespace counts as content.
 */
package im.getsocial.sdk.internal.core.util;

public final class Strings {
    private Strings() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}

// Stand-in for Play services' Preconditions (obfuscated com.google.android.gms.common.internal.g_2).
package com.google.android.gms.common.internal;

public final class g_2 {
    private g_2() {
    }

    /** checkNotEmpty(String). */
    public static String e(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** checkArgument(boolean, message). */
    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}

// Stand-in for Google sign-in's Storage: one per process.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import java.util.Objects;

/**
 * Holds no saved sign-in, unlike Google sign-in's Storage.
 */
public class Storage {
    private static Storage instance;

    private Storage() {
    }

    public static synchronized Storage getInstance(Context context) {
        Objects.requireNonNull(context, "null reference");
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }
}

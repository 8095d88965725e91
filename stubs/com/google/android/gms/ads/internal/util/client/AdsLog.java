// Stand-in for Mobile Ads' internal logger.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {
    }

    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

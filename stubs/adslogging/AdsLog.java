// Stand-in for Mobile Ads' internal logger, under the readable name the code uses (adslogging.AdsLog).
package adslogging;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {
    }

    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

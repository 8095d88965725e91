// Stand-in for Mobile Ads' MobileAds: there is nothing to start, so initialization
// completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.Objects;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Objects.requireNonNull(context, "Context cannot be null.");
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}

// Stand-in for Mobile Ads' FullScreenContentCallback.
package com.google.android.gms.ads;


/**
 * Unlike the Mobile Ads class, this stub has no onAdClicked or onAdImpression callbacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

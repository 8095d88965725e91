// Stand-in for Mobile Ads' rewarded-ad load listener: it hands
// the loaded ad (a RewardedAd for the holder's ad unit) or the failure to the callback.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.RewardedAdHolder;

import com.google.android.gms.ads.LoadAdError;

public class RewardedAdLoadListener {
    private final AdLoadCallback<?> callback;
    private final RewardedAdHolder holder;

    public RewardedAdLoadListener(AdLoadCallback<?> callback, RewardedAdHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    public void onAdLoaded() {
        callback.onAdLoaded(new RewardedAd(holder.adUnitId));
    }

    public void onAdFailedToLoad(LoadAdError failure) {
        callback.onAdFailedToLoad(failure);
    }
}

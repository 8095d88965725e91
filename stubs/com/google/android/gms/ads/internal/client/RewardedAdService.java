// Stand-in for Mobile Ads' rewarded-ad service. It answers
// every request with an ad at once, unless the ad unit id is empty.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class RewardedAdService {
    private final String adUnitId;

    public RewardedAdService(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequestData request, RewardedAdLoadListener listener) throws RemoteException {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
        } else {
            listener.onAdLoaded();
        }
    }
}

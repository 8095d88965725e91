// Stand-in for Mobile Ads' RewardedAd, the loaded ad behind app.ads.rewarded.RewardedAd.
// Showing it grants one reward at once: amount 1, type the ad unit id.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends app.ads.rewarded.RewardedAd {
    private final String adUnitId;

    public RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers at once. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
        } else {
            callback.onAdLoaded(new RewardedAd(adUnitId));
        }
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward(new RewardItem(1, adUnitId));
    }
}

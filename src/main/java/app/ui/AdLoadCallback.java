/*
 * Stores the result of a rewarded ad load on the home screen. A loaded ad replaces
 * home.rewardedAd. A failure logs the error message and clears the field, so no earlier ad is
 * kept.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import app.ads.rewarded.RewardedAd;
import app.ads.rewarded.RewardedAdLoadCallback;

import in.pelrivan.aisketch.NewHome;

public class AdLoadCallback extends RewardedAdLoadCallback {
    public final NewHome home;

    public AdLoadCallback(NewHome home) {
        this.home = home;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("TAG", loadAdError.message);
        home.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(Object obj) {
        home.rewardedAd = (RewardedAd) obj;
        Log.d("TAG", "Ad was loaded.");
    }
}

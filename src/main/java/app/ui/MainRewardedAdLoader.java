package app.ui;

import android.util.Log;

import in.pelrivan.aisketch.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Keeps the loaded rewarded ad on the main screen, or clears it when loading fails.
 */
public class MainRewardedAdLoader extends RewardedAdLoadCallback {
        public final MainActivity activity;
        public MainRewardedAdLoader(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            Log.d("TAG", adError.message);
            // Null means no rewarded ad is available, so a failed load never leaves an older ad in
            // place.
            activity.rewardedAd = null;
        }

        @Override
        public void onAdLoaded(Object ad) {
            // ad must be a RewardedAd, or the cast throws ClassCastException.
            activity.rewardedAd = (RewardedAd) ad;
            Log.d("TAG", "Ad was loaded.");


        }
    }

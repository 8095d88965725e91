package app.ui;

import android.util.Log;

import in.pelrivan.aisketch.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the main screen's interstitial ad.
 * The interstitial is shown as soon as the ad is loaded.
 */
public class MainInterstitialAdLoader extends InterstitialAdLoadCallback {
        public final MainActivity activity;
        public MainInterstitialAdLoader(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.i("TAG", loadAdError.message);
            // Cleared so that a failed load leaves no earlier ad behind.
            activity.interstitialAd = null;
        }

        @Override
        public void onAdLoaded(Object interstitialAds) {
            // Stored on the activity so that MainInterstitialAdCallback.onAdShowedFullScreenContent() can clear it later.
            activity.interstitialAd = (InterstitialAd) interstitialAds;

            // Registered before the show() call below, so events from that call reach the callback.
            activity.interstitialAd.setFullScreenContentCallback(new MainInterstitialAdCallback(this));

            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
                Log.d("TAG", "The interstitial ad shown.");
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            Log.i("TAG", "onAdLoaded");
        }
    }

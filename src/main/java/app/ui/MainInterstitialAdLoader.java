package app.ui;

import android.util.Log;

import in.pelrivan.aisketch.MainActivity;

/**
 * Loads the main screen's interstitial ad.
 * The interstitial is shown as soon as the ad is loaded.
 */
public class MainInterstitialAdLoader extends c3.b_2 {
        public final MainActivity activity;
        public MainInterstitialAdLoader(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(v2.k_2 loadAdError) {
            Log.i("TAG", loadAdError.b);
            // Cleared so that a failed load leaves no earlier ad behind.
            activity.interstitialAd = null;
        }

        @Override
        public void b(Object interstitialAds) {
            // Stored on the activity so that MainInterstitialAdCallback.c() can clear it later.
            activity.interstitialAd = (c3.a_2) interstitialAds;

            // Registered before the d() call below, so events from that call reach the callback.
            activity.interstitialAd.b(new MainInterstitialAdCallback(this));

            if (activity.interstitialAd != null) {
                activity.interstitialAd.d(activity);
                Log.d("TAG", "The interstitial ad shown.");
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            Log.i("TAG", "onAdLoaded");
        }
    }

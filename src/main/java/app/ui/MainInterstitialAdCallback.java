package app.ui;

import android.util.Log;

/**
 * Logs the full-screen events of the main screen's interstitial ad.
 */
public class MainInterstitialAdCallback extends v2.j_2 {
        /**
         * Gives c() access to the MainActivity whose interstitialAd it clears.
         */
        public final MainInterstitialAdLoader loader;
        public MainInterstitialAdCallback(MainInterstitialAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void a() {
            Log.d("TAG", "The ad was dismissed.");
        }

        /**
         * Only c() clears interstitialAd, so after a failure to show, the reference stays set.
         */
        @Override
        public void b(v2.a_2 adError) {
            Log.d("TAG", "The ad failed to show.");
        }

        @Override
        public void c() {
            // Drop the reference so the ad isn't shown a second time.
            loader.activity.interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }

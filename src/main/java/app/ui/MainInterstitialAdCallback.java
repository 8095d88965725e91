package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Logs the full-screen events of the main screen's interstitial ad.
 */
public class MainInterstitialAdCallback extends FullScreenContentCallback {
        /**
         * Gives onAdShowedFullScreenContent() access to the MainActivity whose interstitialAd it clears.
         */
        public final MainInterstitialAdLoader loader;
        public MainInterstitialAdCallback(MainInterstitialAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
        }

        /**
         * Only onAdShowedFullScreenContent() clears interstitialAd, so after a failure to show, the reference stays set.
         */
        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Drop the reference so the ad isn't shown a second time.
            loader.activity.interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }

package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Logs the full-screen events of the result screen's interstitial ad.
 */
public class ResultInterstitialAdCallback extends FullScreenContentCallback {
    /**
     * Gives onAdShowedFullScreenContent() access to the ResultActivity whose interstitialAd it clears.
     */
    public final ResultInterstitialAdLoader loader;
    public ResultInterstitialAdCallback(ResultInterstitialAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * Only onAdShowedFullScreenContent() clears interstitialAd, so after this event the reference stays set.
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

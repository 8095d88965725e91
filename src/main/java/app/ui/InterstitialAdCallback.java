package app.ui;

import android.util.Log;

/**
 * Logs the full-screen events of the result screen's interstitial ad.
 */
public class InterstitialAdCallback extends v2.j_2 {
    /**
     * Gives c() access to the ResultActivity whose interstitialAd it clears.
     */
    public final ResultInterstitialAdLoader loader;
    public InterstitialAdCallback(ResultInterstitialAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * Only c() clears interstitialAd, so after this event the reference stays set.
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

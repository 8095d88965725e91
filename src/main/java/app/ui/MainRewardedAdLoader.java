package app.ui;

import android.util.Log;

import in.pelrivan.aisketch.MainActivity;

/**
 * Keeps the loaded rewarded ad on the main screen, or clears it when loading fails.
 */
public class MainRewardedAdLoader extends j3.b_2 {
        public final MainActivity activity;
        public MainRewardedAdLoader(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(v2.k_2 adError) {
            Log.d("TAG", adError.b);
            // Null means no rewarded ad is available, so a failed load never leaves an older ad in
            // place.
            activity.rewardedAd = null;
        }

        @Override
        public void b(Object ad) {
            // ad must be a j3.a_2, or the cast throws ClassCastException.
            activity.rewardedAd = (j3.a_2) ad;
            Log.d("TAG", "Ad was loaded.");


        }
    }

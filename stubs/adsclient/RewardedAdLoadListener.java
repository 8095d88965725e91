// Stand-in for Mobile Ads' rewarded-ad load listener, under the readable name the code uses: it hands
// the loaded ad (a j3.a_2 for the holder's ad unit) or the failure to the callback.
package adsclient;

import com.google.android.gms.internal.ads.RewardedAdHolder;

import ads.LoadFailure;
import adsapi.LoadCallback;

public class RewardedAdLoadListener {
    private final LoadCallback<?> callback;
    private final RewardedAdHolder holder;

    public RewardedAdLoadListener(LoadCallback<?> callback, RewardedAdHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    public void onAdLoaded() {
        callback.onAdLoaded(new j3.a_2(holder.adUnitId));
    }

    public void onAdFailedToLoad(LoadFailure failure) {
        callback.onAdFailedToLoad(failure);
    }
}

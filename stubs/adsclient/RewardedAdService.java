// Stand-in for Mobile Ads' rewarded-ad service, under the readable name the code uses. It answers
// every request with an ad at once, unless the ad unit id is empty.
package adsclient;

import android.os.RemoteException;

import ads.LoadFailure;

public class RewardedAdService {
    private final String adUnitId;

    public RewardedAdService(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequestData request, RewardedAdLoadListener listener) throws RemoteException {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(new LoadFailure("Invalid ad unit id"));
        } else {
            listener.onAdLoaded();
        }
    }
}

// Stand-in for Mobile Ads' AdLoadCallback, under the readable name the code uses (adsapi.LoadCallback).
package adsapi;

import ads.LoadFailure;

public abstract class LoadCallback<T> {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadFailure failure) {
    }
}

/*
 * Starts a rewarded ad load: load wraps the context and ad unit id in a RewardedAdHolder, turns
 * the request's data into a request parcel, and hands it to the holder's remote service along with
 * a listener that carries the caller's callback. A RemoteException from that call is logged rather
 * than thrown, so load returns normally either way. Subclasses supply show.
 */
package app.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.RewardedAdHolder;

import com.google.android.gms.ads.internal.client.AdRequestData;
import com.google.android.gms.ads.internal.client.AdRequestParcelFactory;
import com.google.android.gms.ads.internal.client.RewardedAdLoadListener;
import com.google.android.gms.ads.internal.client.RewardedAdService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.internal.util.client.AdsLog;

public abstract class RewardedAd {

    public static void load(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId,
                            @RecentlyNonNull AdRequest request, @RecentlyNonNull RewardedAdLoadCallback callback) {
        RewardedAdHolder rewardedVideoAd = new RewardedAdHolder(context, adUnitId);
        AdRequestData requestData = request.data;
        try {
            // never runs; keeps the RemoteException catch below valid
            if (false) {
                throw (RemoteException) null;
            }
            RewardedAdService service = rewardedVideoAd.service;
            // When the holder has no service, nothing is sent and this method never calls the
            // callback, so the caller gets neither a loaded ad nor a failure from here.
            if (service != null) {
                // The parcel is built from the holder's context, not the context argument
                // directly, so the holder's copy is what reaches the service.
                service.loadAd(AdRequestParcelFactory.INSTANCE.create(rewardedVideoAd.context, requestData),
                        new RewardedAdLoadListener(callback, rewardedVideoAd));
            }
        } catch (RemoteException e) {
            AdsLog.log("#007 Could not call remote method.", e);
        }
    }

    public abstract void show(@RecentlyNonNull Activity activity, @RecentlyNonNull OnUserEarnedRewardListener callback);
}

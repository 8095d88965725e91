// Stand-in for Mobile Ads' RewardedAd (obfuscated j3.a_2), the loaded ad behind app.ads.rewarded.RewardedAd.
// Showing it grants one reward at once: amount 1, type the ad unit id.
package j3;

import android.app.Activity;
import android.content.Context;

import ads.EarnedRewardCallback;
import e4.kp;

public class a_2 extends app.ads.rewarded.RewardedAd {
    private final String adUnitId;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load(context, adUnitId, request, callback): answers at once. */
    public static void a(Context context, String adUnitId, v2.e_2 request, b_2 callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.a(new v2.k_2(1, "Invalid ad unit id"));
        } else {
            callback.b(new a_2(adUnitId));
        }
    }

    /** show(activity, listener). */
    public void b(Activity activity, v2.o_2 listener) {
        listener.a(new kp(1, adUnitId));
    }

    @Override
    public void show(Activity activity, EarnedRewardCallback callback) {
        callback.onUserEarnedReward(new kp(1, adUnitId));
    }
}

/*
 * Callback type for RewardedAd.load, fixing the loaded ad type to RewardedAd.
 */
package app.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}

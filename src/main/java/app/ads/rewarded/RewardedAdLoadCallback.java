package app.ads.rewarded;

import adsapi.LoadCallback;

/**
 * Load callback typed to RewardedAd. It adds nothing of its own.
 */
public abstract class RewardedAdLoadCallback extends LoadCallback<RewardedAd> {
}

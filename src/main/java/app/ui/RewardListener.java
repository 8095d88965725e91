package app.ui;

import android.util.Log;

import ads.EarnedRewardCallback;

import common.RewardGrant;

import in.pelrivan.aisketch.NewHome;

public class RewardListener implements EarnedRewardCallback {
    public final NewHome home;
    public RewardListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onUserEarnedReward(RewardGrant rewardItem) {
        Log.e("TAG", "The user earned the reward.");
        rewardItem.getAmount();
        rewardItem.getType();
        home.billingReady = true;
        home.firstLaunch = false;
    }
}

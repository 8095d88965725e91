package app.ui;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import in.pelrivan.aisketch.NewHome;

/**
 * When the user earns the rewarded ad's reward, sets billingReady on the home screen and clears
 * firstLaunch. It does this whatever the reward amount or type.
 */
public class RewardListener implements OnUserEarnedRewardListener {
    public final NewHome home;
    public RewardListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.e("TAG", "The user earned the reward.");
        rewardItem.getAmount();
        rewardItem.getType();
        home.billingReady = true;
        home.firstLaunch = false;
    }
}

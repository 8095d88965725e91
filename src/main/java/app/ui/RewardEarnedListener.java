/*
 * Rewarded-ad callback that, once the user earns the reward, logs it and sets rewardEarned to true
 * and showPending to false on the MainActivity.
 */
package app.ui;

import android.util.Log;

import in.pelrivan.aisketch.MainActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Marks the reward as earned once the user has watched the rewarded ad.
 */
public class RewardEarnedListener implements OnUserEarnedRewardListener {
        public final MainActivity activity;
        public RewardEarnedListener(MainActivity activity) { this.activity = activity; }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            Log.e("TAG", "The user earned the reward.");
            rewardItem.getAmount();
            rewardItem.getType();
            // These two flags are the only state changed, and the reward's amount and type are not
            // kept.
            activity.rewardEarned = true;
            activity.showPending = false;
        }

    }

package app.ui;

import android.util.Log;

import e4.kp;

import in.pelrivan.aisketch.MainActivity;

/**
 * Marks the reward as earned once the user has watched the rewarded ad.
 */
public class RewardEarnedListener implements v2.o_2 {
        public final MainActivity activity;
        public RewardEarnedListener(MainActivity activity) { this.activity = activity; }

        @Override
        public void a(kp rewardItem) {
            Log.e("TAG", "The user earned the reward.");
            rewardItem.p();
            rewardItem.q();
            // The two flags change together: once the reward is earned, rewardEarned is true and
            // showPending is false.
            activity.rewardEarned = true;
            activity.showPending = false;
        }

    }

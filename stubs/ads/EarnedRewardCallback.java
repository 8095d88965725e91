// Stand-in for Mobile Ads' OnUserEarnedRewardListener, under the readable name the code uses.
package ads;

import common.RewardGrant;

public interface EarnedRewardCallback {
    void onUserEarnedReward(RewardGrant reward);
}

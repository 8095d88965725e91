// Stand-in for Mobile Ads' RewardItem, under the readable name the code uses (common.RewardGrant).
package common;

public interface RewardGrant {
    int getAmount();

    String getType();
}

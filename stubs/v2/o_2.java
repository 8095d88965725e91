// Stand-in for Mobile Ads' OnUserEarnedRewardListener (obfuscated v2.o_2).
package v2;

public interface o_2 {
    void a(e4.kp rewardItem);
}

// Stand-in for Mobile Ads' RewardedAdLoadCallback (obfuscated j3.b_2).
package j3;

public abstract class b_2 {
    /** onAdFailedToLoad(error). */
    public void a(v2.k_2 error) {
    }

    /** onAdLoaded(ad). */
    public void b(Object ad) {
    }
}

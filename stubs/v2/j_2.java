// Stand-in for Mobile Ads' FullScreenContentCallback (obfuscated v2.j_2).
package v2;

public abstract class j_2 {
    /** onAdDismissedFullScreenContent(). */
    public void a() {
    }

    /** onAdFailedToShowFullScreenContent(error). */
    public void b(a_2 adError) {
    }

    /** onAdShowedFullScreenContent(). */
    public void c() {
    }
}

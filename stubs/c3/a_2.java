// Stand-in for Mobile Ads' InterstitialAd (obfuscated c3.a_2). It loads at once; showing it reports
// "showed" then "dismissed" to its full-screen callback.
package c3;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    private v2.j_2 callback;

    /** load(context, adUnitId, request, callback). */
    public static void a(Context context, String adUnitId, v2.e_2 request, b_2 callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.a(new v2.k_2(1, "Invalid ad unit id"));
        } else {
            callback.b(new a_2());
        }
    }

    /** setFullScreenContentCallback(callback). */
    public void b(v2.j_2 callback) {
        this.callback = callback;
    }

    /** show(activity). */
    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}

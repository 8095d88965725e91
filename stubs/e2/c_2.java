// Stand-in for Play Billing's BillingClient (obfuscated e2.c_2).
package e2;

import android.app.Activity;

public abstract class c_2 {
    /** acknowledgePurchase(params, listener). */
    public abstract void a(a_2 params, b_2 listener);

    /** launchBillingFlow(activity, params). */
    public abstract g_2 b(Activity activity, f_2 params);

    /** queryPurchasesAsync(skuType, listener). */
    public abstract void c(String skuType, h_2 listener);

    /** querySkuDetailsAsync(params, listener). */
    public abstract void e(j_2 params, k_2 listener);

    /** querySkuDetailsAsync(params, listener), as the SDK's billing code names it. */
    public void d(j_2 params, k_2 listener) {
        e(params, listener);
    }

    /** startConnection(listener). */
    public abstract void f(e_2 listener);
}

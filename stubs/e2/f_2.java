// Stand-in for Play Billing's BillingFlowParams (obfuscated e2.f_2) and its Builder (f_2.a_2).
package e2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2 {
    /** The SKUs to buy. */
    public final ArrayList<SkuDetails> a;

    f_2(ArrayList<SkuDetails> skuDetails) {
        this.a = skuDetails;
    }

    public static class a_2 {
        /** The SKUs to buy. */
        public ArrayList<SkuDetails> a;

        /** build(). */
        public f_2 a() {
            return new f_2(a == null ? new ArrayList<>() : new ArrayList<>(a));
        }
    }
}

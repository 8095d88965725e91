// Stand-in for Play Billing's PurchasesResponseListener (obfuscated e2.h_2).
package e2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    void a(g_2 billingResult, List<Purchase> purchases);
}

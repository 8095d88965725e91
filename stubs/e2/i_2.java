// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated e2.i_2).
package e2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    void onPurchasesUpdated(g_2 billingResult, List<Purchase> purchases);
}

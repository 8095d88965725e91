// Stand-in for Play Billing's PurchaseHistoryResponseListener (obfuscated e2.l_2).
package e2;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface l_2 {
    void onPurchaseHistoryResponse(g_2 billingResult, List<PurchaseHistoryRecord> records);
}

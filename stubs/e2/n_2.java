// Stand-in for Play Billing's purchase-history request (obfuscated e2.n_2): the history of the owned
// in-app purchases of d_2 (none unless a test adds one); subscriptions have none.
package e2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class n_2 implements Callable<Void> {
    private final String skuType;
    private final l_2 listener;

    public n_2(d_2 client, String skuType, l_2 listener) {
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        if ("inapp".equals(skuType)) {
            synchronized (d_2.owned) {
                for (Purchase purchase : d_2.owned) {
                    records.add(new PurchaseHistoryRecord(purchase.a, purchase.b));
                }
            }
        }
        listener.onPurchaseHistoryResponse(new g_2(0), records);
        return null;
    }
}

package im.getsocial.sdk.internal.billing2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

public final class PurchaseData2 {

    public final String _json;
    public final String _signature;

    public PurchaseData2(Purchase purchase) {
        this(purchase.b, purchase.a);
    }

    public PurchaseData2(PurchaseHistoryRecord purchaseHistoryRecord) {
        this(purchaseHistoryRecord.b, purchaseHistoryRecord.a);
    }

    /**
     * Takes the signature first, then the JSON, which is the opposite of the field order. Both
     * public constructors rely on this order.
     */
    private PurchaseData2(String signature, String json) {
        _signature = signature;
        _json = json;
    }
}

/*
 * Holds a store purchase as its JSON text and signature, made from a current purchase or a history
 * record through one shared private constructor.
 */
package im.getsocial.sdk.internal.billing.client;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

public final class SignedPurchase {

    public final String _json;
    public final String _signature;

    public SignedPurchase(Purchase purchase) {
        this(purchase.b, purchase.a);
    }

    public SignedPurchase(PurchaseHistoryRecord purchaseHistoryRecord) {
        this(purchaseHistoryRecord.b, purchaseHistoryRecord.a);
    }

    /**
     * The signature comes first, so each public constructor passes b, then a.
     */
    private SignedPurchase(String signature, String json) {
        _signature = signature;
        _json = json;
    }
}

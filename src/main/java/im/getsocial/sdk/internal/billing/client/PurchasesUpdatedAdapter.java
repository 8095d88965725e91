/*
 * Implements both forms of the purchase-update callback, the g_2 result form and the bare response
 * code form, and does nothing in either.
 */
package im.getsocial.sdk.internal.billing.client;

import com.android.billingclient.api.Purchase;

import e2.g_2;
import e2.i_2;

import java.util.List;

public class PurchasesUpdatedAdapter implements i_2 {

    @Override
    public void onPurchasesUpdated(g_2 result, List<Purchase> purchases) {
        // NO-OP
    }

    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // NO-OP
    }
}

/*
 * Turns purchase history callbacks into one abstract onPurchaseHistoryLoaded call that takes a
 * BillingResult and a list of SignedPurchase. There are two entry points: one takes a g_2 result
 * with PurchaseHistoryRecord items, the other a raw code with Purchase items. Both wrap each item
 * in input order.
 */
package im.getsocial.sdk.internal.billing.client;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import e2.g_2;
import e2.l_2;

import java.util.ArrayList;
import java.util.List;

public abstract class PurchaseHistoryListener implements l_2 {

    public abstract void onPurchaseHistoryLoaded(BillingResult result, List<SignedPurchase> purchases);

    public void onPurchaseHistoryResponse(g_2 result, List<PurchaseHistoryRecord> purchaseHistoryRecords) {
        ArrayList<SignedPurchase> purchases = new ArrayList<>();
        // A null input list yields an empty list rather than null, so onPurchaseHistoryLoaded
        // never receives null purchases from either entry point.
        if (purchaseHistoryRecords != null) {
            for (PurchaseHistoryRecord purchase : purchaseHistoryRecords) {
                purchases.add(new SignedPurchase(purchase));
            }
        }

        onPurchaseHistoryLoaded(new BillingResult(result), purchases);
    }

    public void onPurchaseHistoryResponse(int resultCode, List<Purchase> purchaseList) {
        ArrayList<SignedPurchase> purchases = new ArrayList<>();
        if (purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                purchases.add(new SignedPurchase(purchase));
            }
        }

        onPurchaseHistoryLoaded(new BillingResult(resultCode), purchases);
    }
}

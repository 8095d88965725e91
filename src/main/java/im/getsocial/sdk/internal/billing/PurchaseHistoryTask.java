/*
 * Runnable that BillingManager runs after client setup to fetch purchase history of one product
 * type. It builds a listener that sends purchases to BillingManager.validatePurchases on a zero
 * response code and then calls the optional callback. The request is made through the client's d_2
 * type, and two failure branches give a result straight to the listener.
 */
package im.getsocial.sdk.internal.billing;

import e2.c_2;
import e2.d_2;
import e2.n_2;
import e2.o_2;
import e2.v_2;

import im.getsocial.sdk.internal.billing.client.BillingResult;
import im.getsocial.sdk.internal.billing.client.PurchaseHistoryListener;
import im.getsocial.sdk.internal.billing.client.SignedPurchase;

import java.util.List;

class PurchaseHistoryTask implements Runnable {

    public final BillingManager manager;

    public final String productType;

    public final BillingManager.PurchaseHistoryCallback callback;

    public PurchaseHistoryTask(
        final BillingManager manager,
        final String productType,
        final BillingManager.PurchaseHistoryCallback callback
    ) {
        this.manager = manager;
        this.productType = productType;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            BillingManager.log().debug("Invoke queryPurchaseHistoryAsync method to get purchase history");
            final c_2 billingClient = BillingManager.getBillingClient(this.manager);
            final String type = productType;

            final PurchaseHistoryListener listener = new PurchaseHistoryListener() {
                @Override
                public final void onPurchaseHistoryLoaded(final BillingResult response, final List<SignedPurchase> purchases) {
                    BillingManager.log().debug("QueryPurchaseHistoryAsync response: " + response);
                    if (response._code == 0) {
                        BillingManager.log().debug("purchase history response code:" + response._code + ", size: " + purchases.size());
                        BillingManager.validatePurchases(manager, purchases, productType);
                    }
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            };

            // query the history directly on the client implementation, reporting failures to the listener
            final d_2 billingClientImpl = (d_2) billingClient;
            // When e() returns false, v_2.l is reported with no purchases; when k(...) returns
            // null, the result of i() is reported the same way.
            if (!billingClientImpl.e()) {
                listener.onPurchaseHistoryResponse(v_2.l, null);
            } else if (billingClientImpl.k(new n_2(billingClientImpl, type, listener), 30000L, new o_2(listener), billingClientImpl.g()) == null) {
                listener.onPurchaseHistoryResponse(billingClientImpl.i(), null);
            }
        } catch (final Throwable t) {
            BillingManager.log().debug("Error while reading purchase history.");
            BillingManager.log().error(t);
        }
    }
}

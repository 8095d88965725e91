package im.getsocial.sdk.internal.billing;

import im.getsocial.sdk.iap.PurchaseData;

import java.util.List;

/**
 * Collects purchases from a store: reads its purchase history, and fills validated purchases with
 * the store's product details.
 */
public interface BillingCallback {
    void fetchProductDetails(List<PurchaseData> purchases, String productType, String checkpoint);

    void checkPurchaseHistory();

    void dispose();
}

/*
 * Fills BillingManager's details cache from a SKU details response, keyed by each entry's a()
 * value. Only a zero response code with a non-null list changes the cache. Other results are only
 * logged, and nothing else is notified.
 */
package im.getsocial.sdk.internal.billing;

import com.android.billingclient.api.SkuDetails;

import im.getsocial.sdk.internal.billing.client.SkuDetailsListener;
import im.getsocial.sdk.internal.billing.client.BillingResult;

import java.util.List;

class ProductDetailsListener extends SkuDetailsListener {
    public final ProductDetailsTask task;

    public ProductDetailsListener(final ProductDetailsTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(final BillingResult response, final List<SkuDetails> skuDetailsList) {
        BillingManager.log().debug("Received product details, result:" + response);
        if (response._code == 0 && skuDetailsList != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                BillingManager.getSkuDetailsMap(task.manager).put(skuDetails.a(), skuDetails);
            }
        }
    }
}

/*
 * Runnable that BillingManager stores as its pending setup step to request details for product ids
 * of one type. When run, it copies the ids into a String list and puts the type in a j_2's a field
 * and the list in its b field. It passes these to the manager's client with a
 * ProductDetailsListener that fills the cache. A null type throws before the client is called, and
 * that error, like any other, is only logged.
 */
package im.getsocial.sdk.internal.billing;

import e2.j_2;

import java.util.ArrayList;
import java.util.List;

class ProductDetailsTask implements Runnable {

    public final BillingManager manager;

    public final String productType;

    public final List productIds;

    public ProductDetailsTask(final BillingManager manager, final String productType, final List productIds) {
        this.manager = manager;
        this.productType = productType;
        this.productIds = productIds;
    }

    @Override
    public void run() {
        try {
            final String type = productType;
            final List ids = productIds;
            final ArrayList<String> skuList = new ArrayList<String>(ids);
            if (type == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            final j_2 params = new j_2();
            params.a = type;
            params.b = skuList;
            BillingManager.getBillingClient(manager).d(params, new ProductDetailsListener(this));
        } catch (final Throwable t) {
            BillingManager.log().debug("Error while getting product details.");
            BillingManager.log().error(t);
        }
    }
}

package im.getsocial.sdk.internal.analytics.purchase;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.analytics.EventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each tracked purchase to the backend as a "purchase" analytics event, and the app's own
 * events, through the SDK's event sender.
 */
public final class PurchaseAnalytics extends EventReporter {
    public void trackPurchase(PurchaseData purchase) {
        Map<String, String> properties = new HashMap<>();
        properties.put("product_id", purchase.getProductId());
        properties.put("product_title", purchase.getProductTitle());
        properties.put("product_type", String.valueOf(purchase.getProductType()));
        properties.put("price", String.valueOf(purchase.getPrice()));
        properties.put("price_currency", purchase.getPriceCurrency());
        getsocial("purchase", properties);
    }
}

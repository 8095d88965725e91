package im.getsocial.sdk.internal.analytics.purchase;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.analytics.model.AnalyticsEvent;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.vkXhnjhKGp;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports each tracked purchase to the backend as a "purchase" analytics event, on the SDK's
 * background thread.
 */
public final class PurchaseAnalytics {
    private static final Logger logger = LoggerFactory.getLogger(PurchaseAnalytics.class);
    @Inject
    public ApiClient apiClient;
    @Inject
    public vkXhnjhKGp threads;

    public void trackPurchase(PurchaseData purchase) {
        Map<String, String> properties = new HashMap<>();
        properties.put("product_id", purchase.getProductId());
        properties.put("product_title", purchase.getProductTitle());
        properties.put("product_type", String.valueOf(purchase.getProductType()));
        properties.put("price", String.valueOf(purchase.getPrice()));
        properties.put("price_currency", purchase.getPriceCurrency());
        AnalyticsEvent event = new AnalyticsEvent();
        event.name = "purchase";
        event.properties = properties;
        threads.inBackground(() -> {
            VoidResult result = apiClient.trackAnalyticsEvents(null, Collections.singletonList(event));
            if (!result.isSuccess()) {
                logger.warn("Purchase event not sent: %s", result.getError());
            }
        });
    }
}

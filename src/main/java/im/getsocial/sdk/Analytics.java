package im.getsocial.sdk;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.analytics.purchase.PurchaseAnalytics;
import im.getsocial.sdk.internal.api.inject.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own analytics events and purchases, reported to the backend. Each answers whether
 * the event was taken: not before the SDK is initialized.
 */
public final class Analytics {
    private Analytics() {
    }

    public static boolean trackCustomEvent(String name, Map<String, String> properties) {
        if (!GetSocial.isInitialized() || name == null || name.isEmpty()) {
            return false;
        }
        Injector.get(PurchaseAnalytics.class).trackEvent(name, properties == null ? new HashMap<>() : properties);
        return true;
    }

    public static boolean trackPurchaseEvent(PurchaseData purchase) {
        if (!GetSocial.isInitialized() || purchase == null) {
            return false;
        }
        Injector.get(PurchaseAnalytics.class).trackPurchase(purchase);
        return true;
    }
}

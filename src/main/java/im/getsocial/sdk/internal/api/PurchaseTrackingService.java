package im.getsocial.sdk.internal.api;

/**
 * Tracks the purchases made in the app's store.
 */
public interface PurchaseTrackingService {
    void checkPurchases();

    void startTracking();
}

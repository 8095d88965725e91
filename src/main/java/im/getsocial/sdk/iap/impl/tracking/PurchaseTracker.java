package im.getsocial.sdk.iap.impl.tracking;

/**
 * Whether the app's settings ask the SDK to track purchases.
 */
public final class PurchaseTracker {
    private volatile boolean trackPurchases;

    public void setTrackPurchases(boolean trackPurchases) {
        this.trackPurchases = trackPurchases;
    }

    public boolean isTrackingEnabled() {
        return trackPurchases;
    }
}

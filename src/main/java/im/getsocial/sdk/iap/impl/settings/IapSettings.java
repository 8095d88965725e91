package im.getsocial.sdk.iap.impl.settings;

/**
 * Whether the app's settings ask the SDK to track purchases.
 */
public final class IapSettings {
    private volatile boolean trackPurchases;

    public void setTrackPurchases(boolean trackPurchases) {
        this.trackPurchases = trackPurchases;
    }

    public boolean isTrackingEnabled() {
        return trackPurchases;
    }
}

package im.getsocial.sdk.iap.internal.model;

/**
 * A purchase to validate.
 */
public final class IapValidationParams {
    public String productId;
    public String purchaseToken;
    public String checkpoint;
    public boolean isSubscription;
    public boolean validateOnline;
}

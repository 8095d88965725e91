package im.getsocial.sdk.internal.billing;

import im.getsocial.sdk.iap.PurchaseData;

/**
 * Takes the purchases a collector reads from the store: raw ones to validate, then validated ones,
 * filled with their product details, to track.
 */
public interface PurchaseVerifier {
    void validateRawPurchases(byte[] purchaseData, byte[] signatureData, String productType, boolean autoTracked);

    void onPurchaseTracked(PurchaseData purchaseData, String productType, String checkpoint);
}

package im.getsocial.sdk.iap.internal.model;

import im.getsocial.sdk.iap.PurchaseData;

import java.util.List;

/**
 * What the backend found of the purchases: the ones to track, and the checkpoint that follows them.
 */
public final class IapValidationResult {
    public List<PurchaseData> purchases;
    public String checkpoint;
}

package im.getsocial.sdk.iap.internal.model;

/**
 * What the backend found of a purchase.
 */
public final class IapValidationResult {
}

package im.getsocial.sdk.iap.impl.usecase;

import im.getsocial.sdk.iap.internal.model.IapValidationParams;

/**
 * Builds the request that validates purchases; the purchase tracking use case implements it.
 */
public interface PurchaseValidationRequestBuilder {
    Object buildValidationRequest(IapValidationParams purchases);

    static Object buildValidationRequest(PurchaseValidationRequestBuilder target, IapValidationParams purchases) {
        return target.buildValidationRequest(purchases);
    }
}

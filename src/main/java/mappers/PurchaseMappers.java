package mappers;

import im.getsocial.sdk.iap.internal.model.IapValidationResult;
import im.getsocial.sdk.internal.AsyncResult;

/**
 * Wire purchase validations to SDK values.
 */
public final class PurchaseMappers {
    public static final AsyncResult.Mapper<IapValidationResult, IapValidationResult> IAP_VALIDATION = result -> result;

    private PurchaseMappers() {
    }
}

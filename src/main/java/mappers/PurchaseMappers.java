/*
 * IAP_VALIDATION returns the validation result it receives as the same object, without conversion.
 */
package mappers;

import im.getsocial.sdk.iap.internal.model.IapValidationResult;
import im.getsocial.sdk.internal.functional.Mapper;

/**
 * Wire purchase validations to SDK values.
 */
public final class PurchaseMappers {
    public static final Mapper<IapValidationResult, IapValidationResult> IAP_VALIDATION = result -> result;

    private PurchaseMappers() {
    }
}

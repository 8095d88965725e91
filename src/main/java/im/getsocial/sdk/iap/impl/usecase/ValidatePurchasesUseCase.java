/*
 * Has the backend validate purchases through the use case's API. The static execute gets the use
 * case from the injector and passes a task that calls validateIap with the params, so the request
 * is only made when that task runs; both callbacks are handed on with it.
 */
package im.getsocial.sdk.iap.impl.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.iap.internal.model.IapValidationParams;
import im.getsocial.sdk.iap.internal.model.IapValidationResult;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.usecase.UseCase;

/**
 * Has the backend validate raw store purchases; it answers the ones to track and the new checkpoint.
 */
public final class ValidatePurchasesUseCase extends UseCase implements PurchaseValidationRequestBuilder {
    public static void execute(IapValidationParams params, Callback<IapValidationResult> callback, FailureCallback failureCallback) {
        ValidatePurchasesUseCase useCase = Injector.get(ValidatePurchasesUseCase.class);
        useCase.execute(() -> useCase.api().validateIap(params), callback, failureCallback);
    }

    /**
     * Makes the same validateIap call directly, without the executor or callbacks, and returns the
     * API's answer.
     */
    @Override
    public Object buildValidationRequest(IapValidationParams purchases) {
        return api().validateIap(purchases);
    }
}

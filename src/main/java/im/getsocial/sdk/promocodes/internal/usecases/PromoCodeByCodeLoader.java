/*
 * Fetches a single promo code by its code string. load hands a null check and a deferred server
 * request to the inherited execute, along with the callbacks for the result or the failure.
 * buildPromoCodeRequest returns the same request without running the check.
 */
package im.getsocial.sdk.promocodes.internal.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.promocodes.PromoCode;

public final class PromoCodeByCodeLoader extends UseCase implements PromoCodeRequestBuilder {
    public final void load(final String code, final Callback<PromoCode> callback, final FailureCallback failureCallback) {
        execute(
            () -> validateCode(code),
            () -> createRequest(code), callback, failureCallback
        );
    }

    /**
     * Public and static, so the check can be run without an instance.
     */
    public static VoidResult validateCode(final String code) {
        return Validation.validate(
            Validation.isNotNull(code, "Code")
        );
    }

    private AsyncResult createRequest(final String code) {
        return api().getPromoCode(code);
    }

    /**
     * Goes straight to createRequest, so a null code reaches the request unchecked.
     */
    @Override
    public Object buildPromoCodeRequest(String code) {
        return createRequest(code);
    }
}

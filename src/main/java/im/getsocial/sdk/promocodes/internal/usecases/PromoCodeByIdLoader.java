/*
 * Claims a promo code on the server. load passes a null check and a deferred claim request to the
 * inherited execute, together with the callbacks. buildPromoCodeRequest returns the same claim
 * request without running the check.
 */
package im.getsocial.sdk.promocodes.internal.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.promocodes.PromoCode;

/**
 * Claims a promo code by its code; the claimed code or the failure reaches the matching callback.
 */
public final class PromoCodeByIdLoader extends UseCase implements PromoCodeRequestBuilder {
    public final void load(final String id, final Callback<PromoCode> callback, final FailureCallback failureCallback) {
        execute(
            () -> validatePromoCode(id),
            () -> createRequest(id),
            callback, failureCallback
        );
    }

    private static VoidResult validatePromoCode(final String promoCodeId) {
        return Validation.validate(
            Validation.isNotNull(promoCodeId, "PromoCode")
        );
    }

    /**
     * Both load and buildPromoCodeRequest end here, so the request either of them builds is a
     * claimPromoCode call.
     */
    private AsyncResult createRequest(final String promoCodeId) {
        return api().claimPromoCode(promoCodeId);
    }

    /**
     * Skips validatePromoCode, so a null code reaches the claim request unchecked.
     */
    @Override
    public Object buildPromoCodeRequest(String code) {
        return createRequest(code);
    }
}

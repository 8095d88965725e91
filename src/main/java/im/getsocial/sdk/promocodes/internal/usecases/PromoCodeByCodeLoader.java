package im.getsocial.sdk.promocodes.internal.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.NotificationPresenter;
import im.getsocial.sdk.internal.Request;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.promocodes.PromoCode;

/**
 * Loads a single promo code by its code string, reporting through the given callbacks.
 */
public final class PromoCodeByCodeLoader extends UseCase {
    /**
     * Validation and request building are deferred as suppliers for execute to run.
     */
    public final void load(final String code, final Callback<PromoCode> callback, final FailureCallback failureCallback) {
        execute(
            () -> validateCode(code),
            () -> createRequest(code), callback, failureCallback
        );
    }

    /**
     * Only null is rejected; an empty code passes this check.
     */
    private static NotificationPresenter validateCode(final String code) {
        return Validation.validate(
            Validation.isNotNull(code, "Code")
        );
    }

    private Request createRequest(final String code) {
        return backend().loadPromoCodeByCode(code);
    }
}

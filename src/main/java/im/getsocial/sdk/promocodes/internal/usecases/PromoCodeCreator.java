/*
 * Creates a promo code from a PromoCodeContent. load hands content validation and a deferred
 * createPromoCode request to the inherited execute, with the callbacks. Validation checks that the
 * content is present, then that any end date lies in the future, then that start comes before end
 * when both are set. buildCreatePromoCodeRequest builds the request without any of these checks.
 */
package im.getsocial.sdk.promocodes.internal.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.Date;

public final class PromoCodeCreator extends UseCase implements CreatePromoCodeRequestBuilder {
    public final void load(final PromoCodeContent content, final Callback<PromoCode> callback, final FailureCallback failureCallback) {
        execute(
            () -> validateContent(content),
            () -> createRequest(content), callback, failureCallback
        );
    }

    private static VoidResult validateContent(final PromoCodeContent promoCodeContent) {
        // The date checks run only once the content itself is known to be present.
        return Validation.validate(
            Validation.isNotNull(promoCodeContent, "PromoCodeContent"),
            () -> validateEndDate(promoCodeContent),
            () -> validateDateRange(promoCodeContent)
        );
    }

    /**
     * A missing end date passes; otherwise it must be strictly after the clock at validation time,
     * so an end equal to now fails.
     */
    private static VoidResult validateEndDate(final PromoCodeContent promoCodeContent) {
        final Date endDate = promoCodeContent.getEndDate();
        if (endDate == null) {
            return VoidResult.success();
        }
        if (endDate.after(new Date())) {
            return VoidResult.success();
        }
        return failure("End time can not be before current date");
    }

    /**
     * The dates are compared only when both are set; end must be strictly after start, so a start
     * and end at the same instant fail with the start-after-end message.
     */
    private static VoidResult validateDateRange(final PromoCodeContent promoCodeContent) {
        final Date startDate = promoCodeContent.getStartDate();
        final Date endDate = promoCodeContent.getEndDate();
        if (startDate != null && endDate != null) {
            if (endDate.after(startDate)) {
                return VoidResult.success();
            }
            return failure("Start time can not be after end time");
        }
        return VoidResult.success();
    }

    /**
     * Both date failures carry the same error code, 204, and differ only in their message.
     */
    private static VoidResult failure(final String message) {
        return VoidResult.failure(new GetSocialError(204, message));
    }

    private AsyncResult createRequest(final PromoCodeContent promoCodeContent) {
        return api().createPromoCode(promoCodeContent);
    }

    @Override
    public Object buildCreatePromoCodeRequest(PromoCodeContent content) {
        return createRequest(content);
    }
}

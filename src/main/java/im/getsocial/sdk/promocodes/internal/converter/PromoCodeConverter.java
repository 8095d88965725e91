/*
 * Static helpers that turn promo codes between SDK and request forms; the private constructor
 * keeps the class from being instantiated.
 */
package im.getsocial.sdk.promocodes.internal.converter;

import im.getsocial.sdk.internal.hades.model.CreatePromoCodeRequest;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

/**
 * Promo codes between the SDK and the backend.
 */
public final class PromoCodeConverter {
    private PromoCodeConverter() {
    }

    /**
     * Returns the given object itself, not a copy.
     */
    public static PromoCode toPromoCode(PromoCode promoCode) {
        return promoCode;
    }

    /**
     * The content is stored by reference, so later changes to it show in the request.
     */
    public static CreatePromoCodeRequest toCreatePromoCodeRequest(PromoCodeContent content) {
        CreatePromoCodeRequest request = new CreatePromoCodeRequest();
        request.content = content;
        return request;
    }
}

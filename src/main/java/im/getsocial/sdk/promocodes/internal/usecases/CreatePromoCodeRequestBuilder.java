package im.getsocial.sdk.promocodes.internal.usecases;

import im.getsocial.sdk.promocodes.PromoCodeContent;

/**
 * Builds the request that creates a promo code; PromoCodeCreator implements it.
 */
public interface CreatePromoCodeRequestBuilder {
    Object buildCreatePromoCodeRequest(PromoCodeContent content);

    static Object buildCreatePromoCodeRequest(CreatePromoCodeRequestBuilder target, PromoCodeContent content) {
        return target.buildCreatePromoCodeRequest(content);
    }
}

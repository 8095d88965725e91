package im.getsocial.sdk.promocodes.internal.usecases;

/**
 * Builds the request that loads a promo code; PromoCodeByCodeLoader and PromoCodeByIdLoader implement it.
 */
public interface PromoCodeRequestBuilder {
    Object buildPromoCodeRequest(String code);

    static Object buildPromoCodeRequest(PromoCodeRequestBuilder target, String code) {
        return target.buildPromoCodeRequest(code);
    }
}

package im.getsocial.sdk.promocodes.internal.usecases;

/**
 * Checks a promo code (PromoCodeByCodeLoader.validateCode).
 */
public interface PromoCodeValidation {
    static Object validateCode(String code) {
        return PromoCodeByCodeLoader.validateCode(code);
    }
}

package im.getsocial.sdk.promocodes.internal.usecases;

/**
 * Checks a promo code (PromoCodeByCodeLoader.validateCode).
 */
public interface cjrhisSQCL {
    static Object l(String code) {
        return PromoCodeByCodeLoader.validateCode(code);
    }
}

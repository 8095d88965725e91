package im.getsocial.sdk.promocodes.internal.usecases;

/**
 * Checks a promo code (PromoCodeByCodeLoader.validateCode).
 */
public interface cjrhisSQCL {
    static Object l(String code) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK: purchase tracking and promo codes\"");
    }
}

package im.getsocial.sdk.promocodes.a.b;

/**
 * Builds the request that loads a promo code; PromoCodeByCodeLoader and PromoCodeByIdLoader implement it.
 */
public interface jjbQypPegg {
    Object k(String code);

    static Object k(jjbQypPegg target, String code) {
        return target.k(code);
    }
}

package im.getsocial.sdk.promocodes.a.b;

import im.getsocial.sdk.promocodes.PromoCodeContent;

/**
 * Builds the request that creates a promo code; PromoCodeCreator implements it.
 */
public interface upgqDBbsrL {
    Object l(PromoCodeContent content);

    static Object l(upgqDBbsrL target, PromoCodeContent content) {
        return target.l(content);
    }
}

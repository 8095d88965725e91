/*
 * Wraps the PromoCode returned by the get, claim and create promo code calls.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.promocodes.PromoCode;

/**
 * One promo code.
 */
public final class PromoCodeResponse {
    public PromoCode promoCode;
}

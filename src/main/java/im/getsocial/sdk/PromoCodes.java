/*
 * Static promo code calls, each passing its argument and callbacks to a new loader object's load
 * method.
 */
package im.getsocial.sdk;

import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.promocodes.internal.usecases.PromoCodeByCodeLoader;
import im.getsocial.sdk.promocodes.internal.usecases.PromoCodeByIdLoader;
import im.getsocial.sdk.promocodes.internal.usecases.PromoCodeCreator;

/**
 * Promo codes: create one, look one up and claim one. Callbacks run on the main thread.
 */
public final class PromoCodes {
    private PromoCodes() {
    }

    public static void create(PromoCodeContent content, Callback<PromoCode> success, FailureCallback failure) {
        // The content goes to PromoCodeCreator, which answers with the created promo code.
        new PromoCodeCreator().load(content, success, failure);
    }

    public static void get(String code, Callback<PromoCode> success, FailureCallback failure) {
        new PromoCodeByCodeLoader().load(code, success, failure);
    }

    public static void claim(String code, Callback<PromoCode> success, FailureCallback failure) {
        // Claiming passes the same code string that get uses, but to PromoCodeByIdLoader instead
        // of PromoCodeByCodeLoader.
        new PromoCodeByIdLoader().load(code, success, failure);
    }
}

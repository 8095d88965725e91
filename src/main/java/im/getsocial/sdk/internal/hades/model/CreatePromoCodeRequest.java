/*
 * Content of a new promo code, created in a session.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.promocodes.PromoCodeContent;

/**
 * A new promo code.
 */
public final class CreatePromoCodeRequest {
    public String session;
    public PromoCodeContent content;

    @Override
    public String toString() {
        // Omits the session token from the log text.
        return "CreatePromoCodeRequest{content=" + content + "}";
    }
}

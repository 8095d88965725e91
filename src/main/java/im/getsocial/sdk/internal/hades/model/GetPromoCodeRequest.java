/*
 * Looks up one promo code by its code, in a session.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * One promo code.
 */
public final class GetPromoCodeRequest {
    public String session;
    public String code;

    @Override
    public String toString() {
        // Omits the session token.
        return "GetPromoCodeRequest{code=" + code + "}";
    }
}

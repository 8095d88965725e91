/*
 * The promo code to claim, sent with the session token.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * A promo code to claim.
 */
public final class ClaimPromoCodeRequest {
    public String session;
    public String code;

    @Override
    public String toString() {
        // Omits the token but shows the code.
        return "ClaimPromoCodeRequest{code=" + code + "}";
    }
}

package im.getsocial.sdk.promocodes;

/**
 * The content of a promo code to create.
 */
public final class PromoCodeContent {
}

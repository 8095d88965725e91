package im.getsocial.sdk.internal.hades.model;

/**
 * How many entities a call changed.
 */
public final class CountResponse {
    public int count;
}

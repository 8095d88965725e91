package im.getsocial.sdk.internal.hades.model;

/**
 * An identity on the wire: provider id, the user's id there and its access token.
 */
public final class IdentityData {
    public String identity;
    public String userId;
    public String accessToken;

    @Override
    public String toString() {
        return "IdentityData{identity=" + identity + ", userId=" + userId + "}";
    }
}

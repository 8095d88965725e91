package im.getsocial.sdk.communities;

import java.util.Objects;

/**
 * An account of the user at an identity provider: provider id, the user's id there and the access
 * token that proves it. Two identities are equal when provider and user id match.
 */
public final class Identity {
    private final String providerId;
    private final String providerUserId;
    private final String accessToken;

    private Identity(String providerId, String providerUserId, String accessToken) {
        this.providerId = providerId;
        this.providerUserId = providerUserId;
        this.accessToken = accessToken;
    }

    public static Identity custom(String providerId, String providerUserId, String accessToken) {
        return new Identity(providerId, providerUserId, accessToken);
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderUserId() {
        return providerUserId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Identity)) {
            return false;
        }
        Identity other = (Identity) o;
        return Objects.equals(providerId, other.providerId) && Objects.equals(providerUserId, other.providerUserId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(providerId, providerUserId);
    }

    @Override
    public String toString() {
        return "Identity{providerId=" + providerId + ", providerUserId=" + providerUserId + "}";
    }
}

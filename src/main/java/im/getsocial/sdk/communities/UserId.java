package im.getsocial.sdk.communities;

/**
 * A user's id: the SDK's own, or the user's id at an identity provider.
 */
public final class UserId {
    final String id;
    final String provider;

    private UserId(String id, String provider) {
        this.id = id;
        this.provider = provider;
    }

    public static UserId create(String id) {
        return new UserId(id, null);
    }

    public static UserId createWithProvider(String provider, String id) {
        return new UserId(id, provider);
    }

    @Override
    public String toString() {
        return provider == null ? id : provider + ":" + id;
    }
}

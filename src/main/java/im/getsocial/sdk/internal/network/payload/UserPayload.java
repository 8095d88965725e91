package im.getsocial.sdk.internal.network.payload;

/**
 * A user on the wire.
 */
public final class UserPayload {
    public String id;
    public String displayName;
    public String avatarUrl;
}

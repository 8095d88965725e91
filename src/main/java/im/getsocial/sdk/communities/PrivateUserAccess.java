package im.getsocial.sdk.communities;

/**
 * The SDK's way to the password a {@link PrivateUser} keeps out of its public API.
 */
public final class PrivateUserAccess {
    private PrivateUserAccess() {
    }

    public static String getPassword(PrivateUser user) {
        return user.password;
    }

    public static String getFriendListHash(PrivateUser user) {
        return user.properties.get("friendlist-hash");
    }
}

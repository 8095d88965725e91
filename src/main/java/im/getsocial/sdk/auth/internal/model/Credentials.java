package im.getsocial.sdk.auth.internal.model;

/**
 * The user id and password a session is started with.
 */
public final class Credentials {
    private final String userId;
    private final String password;

    public Credentials(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}

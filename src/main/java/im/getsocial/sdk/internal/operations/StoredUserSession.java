package im.getsocial.sdk.internal.operations;

/**
 * The request of a session operation: a session as the stored user.
 */
public interface StoredUserSession {
    static Object l() {
        return new ApiClient().authenticateWithStoredCredentials();
    }
}

package im.getsocial.sdk;

/**
 * Codes of {@link GetSocialError}. Raw server codes the SDK reads directly: 204 (user id and
 * token do not match), 205 (no app id), 701 (connection timed out), 702 (no Internet).
 */
public final class ErrorCode {
    public static final int UNKNOWN = 0;
    public static final int ILLEGAL_ARGUMENT = 100;
    public static final int ILLEGAL_STATE = 101;
    public static final int NOT_FOUND = 102;
    public static final int SDK_NOT_INITIALIZED = 300;
    public static final int INVALID_PASSWORD = 301;
    public static final int USER_CONFLICT = 302;
    public static final int USERID_TOKEN_MISMATCH = 303;
    public static final int ACTIVITY_NOT_FOUND = 103;

    private ErrorCode() {
    }
}

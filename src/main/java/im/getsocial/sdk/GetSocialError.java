package im.getsocial.sdk;

/**
 * An SDK error: a code from {@link ErrorCode} (or a raw server code) and a message.
 */
public class GetSocialError extends Exception {
    private final int code;

    public GetSocialError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "GetSocialError{code=" + code + ", message=" + getMessage() + "}";
    }
}

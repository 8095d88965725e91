package im.getsocial.sdk;

import im.getsocial.sdk.json.serializer.Key;

/**
 * An SDK error: a code from {@link ErrorCode} (or a raw server code) and a message.
 */
public class GetSocialError extends Exception {
    @Key("code")
    private final int code;
    /** The message as the JSON bridge sends it. */
    @Key("message")
    private final String errorMessage;

    public GetSocialError(int code, String message) {
        super(message);
        this.code = code;
        this.errorMessage = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "GetSocialError{code=" + code + ", message=" + getMessage() + "}";
    }
}

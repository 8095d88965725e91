package im.getsocial.sdk.internal.hades.model;

/**
 * An error answer of the backend.
 */
public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}

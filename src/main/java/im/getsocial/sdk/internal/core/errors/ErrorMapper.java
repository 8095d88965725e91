/*
 * Turns any exception from a call into a GetSocialError. An existing GetSocialError is returned
 * unchanged, so it keeps its own code. A socket timeout becomes code 701. Anything else becomes
 * ErrorCode.UNKNOWN.
 */
package im.getsocial.sdk.internal.core.errors;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;

import java.net.SocketTimeoutException;

/**
 * The SDK error of a failed call: 701 when the connection timed out.
 */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static GetSocialError toError(Exception exception) {
        if (exception instanceof GetSocialError) {
            return (GetSocialError) exception;
        }
        if (exception instanceof SocketTimeoutException) {
            return new GetSocialError(701, "Connection timed out: " + exception.getMessage());
        }
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        return new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(exception.getMessage()));
    }
}

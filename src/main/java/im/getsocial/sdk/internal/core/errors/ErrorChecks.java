package im.getsocial.sdk.internal.core.errors;

import im.getsocial.sdk.GetSocialError;

/**
 * Error checks.
 */
public final class ErrorChecks {
    private ErrorChecks() {
    }

    public static boolean getsocial(GetSocialError error, int code) {
        return error != null && error.getCode() == code;
    }
}

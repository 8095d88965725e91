package im.getsocial.sdk.internal.n;

import im.getsocial.sdk.GetSocialError;

/**
 * Error checks.
 */
public final class qZypgoeblR {
    private qZypgoeblR() {
    }

    public static boolean getsocial(GetSocialError error, int code) {
        return error != null && error.getCode() == code;
    }
}

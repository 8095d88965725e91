package im.getsocial.sdk.internal;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;

/**
 * The finished result of a call: a value or an error.
 */
public final class NotificationPresenter {
    private final Object value;
    private final GetSocialError error;

    private NotificationPresenter(Object value, GetSocialError error) {
        this.value = value;
        this.error = error;
    }

    public static NotificationPresenter success(Object value) {
        return new NotificationPresenter(value, null);
    }

    public static NotificationPresenter failed(GetSocialError error) {
        return new NotificationPresenter(null, error);
    }

    /**
     * Hands a successful value to the handler; a handler that throws turns the result into a
     * failure.
     */
    public NotificationPresenter doOnSuccess(cjrhisSQCL.pdwpUtZXDT handler) {
        if (error != null) {
            return this;
        }
        try {
            handler.map(value);
            return this;
        } catch (RuntimeException e) {
            return failed(new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(e)));
        }
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public GetSocialError getError() {
        return error;
    }

    public Object getValue() {
        return value;
    }
}

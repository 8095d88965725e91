package im.getsocial.sdk.internal;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;

/**
 * The finished result of a session call, an {@link AsyncResult} under the names the session code
 * uses.
 */
public final class NotificationPresenter extends AsyncResult<Object> {
    private NotificationPresenter(Object value, GetSocialError error) {
        super(value, error);
    }

    public static NotificationPresenter success(Object value) {
        return new NotificationPresenter(value, null);
    }

    public static NotificationPresenter failed(GetSocialError error) {
        return new NotificationPresenter(null, error);
    }

    public static NotificationPresenter of(AsyncResult<?> result) {
        return new NotificationPresenter(result.getValue(), result.getError());
    }

    /**
     * Hands a successful value to the handler; a handler that throws turns the result into a
     * failure.
     */
    public NotificationPresenter doOnSuccess(cjrhisSQCL.Consumer handler) {
        if (!isSuccess()) {
            return this;
        }
        try {
            handler.map(getValue());
            return this;
        } catch (RuntimeException e) {
            return failed(new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(e)));
        }
    }

    public boolean isSuccessful() {
        return isSuccess();
    }
}

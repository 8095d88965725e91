package im.getsocial.sdk.internal;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;

/**
 * The finished result of a session call, an {@link AsyncResult}.
 */
public final class SessionResult extends AsyncResult<Object> {
    private SessionResult(Object value, GetSocialError error) {
        super(value, error);
    }

    public static SessionResult success(Object value) {
        return new SessionResult(value, null);
    }

    public static SessionResult failed(GetSocialError error) {
        return new SessionResult(null, error);
    }

    public static SessionResult of(AsyncResult<?> result) {
        return new SessionResult(result.getValue(), result.getError());
    }

    /**
     * Hands a successful value to the handler; a handler that throws turns the result into a
     * failure.
     */
    public SessionResult doOnSuccess(DeferredValue.Consumer handler) {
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

package im.getsocial.sdk.internal;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.functional.Mapper;

/**
 * The finished result of a call: a value or an error; as a step it is already done.
 */
public class AsyncResult<T> extends DeferredStep {
    private final T value;
    private final GetSocialError error;

    protected AsyncResult(T value, GetSocialError error) {
        super(() -> {
            if (error != null) {
                throw error;
            }
        });
        this.value = value;
        this.error = error;
    }

    public static <T> AsyncResult<T> success(T value) {
        return new AsyncResult<>(value, null);
    }

    public static <T> AsyncResult<T> failure(GetSocialError error) {
        return new AsyncResult<>(null, error);
    }

    public final boolean isSuccess() {
        return error == null;
    }

    public final GetSocialError getError() {
        return error;
    }

    public final T getValue() {
        return value;
    }

    /**
     * Maps a value; an error stays as it is, and a mapper that throws gives an error.
     */
    public final <R> AsyncResult<R> map(Mapper<? super T, R> mapper) {
        if (error != null) {
            return failure(error);
        }
        try {
            return success(mapper.map(value));
        } catch (RuntimeException e) {
            return failure(new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(e)));
        }
    }

    /**
     * The result of the next step on the value; an error stays as it is.
     */
    public final VoidResult flatMapToCompletion(Mapper<? super T, VoidResult> next) {
        return error != null ? VoidResult.failure(error) : next.map(value);
    }

    /**
     * Hands a value to the action; an error is left to the result's reader.
     */
    public final void onSuccess(Callback<? super T> action) {
        if (error == null) {
            action.onSuccess(value);
        }
    }
}

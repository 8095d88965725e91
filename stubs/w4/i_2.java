// Stand-in for Play services Tasks' Task (obfuscated w4.i_2): a task that is already complete.
package w4;

import android.app.Activity;

public class i_2<T> {
    private final T result;
    private final Exception exception;

    /** A finished task: successful with result when exception is null, failed otherwise. */
    public i_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** getResult(Class): the result, or the failure itself when it is of the given type. */
    public <X extends Throwable> T j(Class<X> type) throws X {
        if (exception != null && type.isInstance(exception)) {
            throw type.cast(exception);
        }
        return i();
    }

    /** getResult(): the result, or an unchecked wrapper of the failure. */
    public T i() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** getException(). */
    public Exception h() {
        return exception;
    }

    /** isSuccessful(). */
    public boolean m() {
        return exception == null;
    }

    /** addOnCompleteListener(listener): the task is complete, so the listener runs now. */
    public i_2<T> c(d_2<T> listener) {
        listener.c(this);
        return this;
    }

    /** addOnCompleteListener(activity, listener). */
    public i_2<T> b(Activity activity, d_2<T> listener) {
        return c(listener);
    }
}

package im.getsocial.sdk.internal.api.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.NotificationPresenter;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.vkXhnjhKGp;
import im.getsocial.sdk.internal.cjrhisSQCL;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.pdwpUtZXDT;

/**
 * Base of the SDK's use cases: runs a task on the SDK's background thread, resolves what it
 * returns and answers the app's callbacks on the main thread.
 */
public abstract class UseCase {
    public static final Logger logger = LoggerFactory.getLogger(UseCase.class);

    public final void execute(Task task, CompletionCallback callback, FailureCallback failureCallback) {
        run(task, value -> callback.onSuccess(), failureCallback);
    }

    public final <T> void execute(Task task, Callback<T> callback, FailureCallback failureCallback) {
        run(task, value -> callback.onSuccess((T) value), failureCallback);
    }

    private static void run(Task task, Callback<Object> onValue, FailureCallback failureCallback) {
        vkXhnjhKGp threads = Injector.get(vkXhnjhKGp.class);
        threads.inBackground(() -> {
            try {
                Object value = resolve(task.call());
                threads.getsocial(() -> onValue.onSuccess(value));
            } catch (GetSocialError error) {
                logger.warn("Use case failed: %s", error);
                threads.getsocial(() -> failureCallback.onFailure(error));
            } catch (RuntimeException e) {
                logger.warn(e);
                GetSocialError error = new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(e));
                threads.getsocial(() -> failureCallback.onFailure(error));
            }
        });
    }

    /**
     * Runs a deferred step to its value; a finished result gives its value or throws its error.
     */
    public static Object resolve(Object result) throws GetSocialError {
        if (result instanceof pdwpUtZXDT) {
            ((pdwpUtZXDT) result).await();
            return null;
        }
        if (result instanceof cjrhisSQCL) {
            return ((cjrhisSQCL<?>) result).await();
        }
        if (result instanceof NotificationPresenter) {
            NotificationPresenter presenter = (NotificationPresenter) result;
            if (!presenter.isSuccessful()) {
                throw presenter.getError();
            }
            return presenter.getValue();
        }
        return result;
    }
}

package im.getsocial.sdk.internal.api.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.SdkThreads;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

/**
 * Base of the SDK's use cases: runs a task on the SDK's background thread, resolves what it
 * returns and answers the app's callbacks on the main thread.
 */
public abstract class UseCase {
    public static final Logger logger = LoggerFactory.getLogger(UseCase.class);

    /**
     * A use case made with {@code new} gets its {@link im.getsocial.sdk.internal.api.inject.Inject} fields filled.
     */
    protected UseCase() {
        Injector.inject(this);
    }

    public final void execute(Task task, CompletionCallback callback, FailureCallback failureCallback) {
        run(task, value -> callback.onSuccess(), failureCallback);
    }

    public final <T> void execute(Task task, Callback<T> callback, FailureCallback failureCallback) {
        run(task, value -> callback.onSuccess((T) value), failureCallback);
    }

    /**
     * Runs the check first; the request runs only when the check passes.
     */
    public final void execute(Task check, Task request, CompletionCallback callback, FailureCallback failureCallback) {
        execute(() -> checked(check, request), callback, failureCallback);
    }

    public final <T> void execute(Task check, Task request, Callback<T> callback, FailureCallback failureCallback) {
        execute(() -> checked(check, request), callback, failureCallback);
    }

    private static Object checked(Task check, Task request) {
        try {
            resolve(check.call());
        } catch (GetSocialError error) {
            return VoidResult.failure(error);
        }
        return request.call();
    }

    /**
     * The client of the SDK's backend.
     */
    protected final ApiClient api() {
        return Injector.get(ApiClient.class);
    }

    protected final boolean isSdkInitialized() {
        return GetSocial.isInitialized();
    }

    protected final void runOnMainThread(Runnable action) {
        Injector.get(SdkThreads.class).getsocial(action);
    }

    /**
     * Runs the action on a thread of its own, as the SDK's thread may be the one that waits for it.
     */
    protected final void runInBackground(Runnable action) {
        new Thread(action, "getsocial-background").start();
    }

    /**
     * Runs the action here; what it throws is logged, not passed on.
     */
    protected final void invokeSafely(Runnable action) {
        try {
            action.run();
        } catch (RuntimeException e) {
            logger.warn(e);
        }
    }

    private static void run(Task task, Callback<Object> onValue, FailureCallback failureCallback) {
        SdkThreads threads = Injector.get(SdkThreads.class);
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
        if (result instanceof AsyncResult) {
            AsyncResult<?> finished = (AsyncResult<?>) result;
            if (!finished.isSuccess()) {
                throw finished.getError();
            }
            return finished.getValue();
        }
        if (result instanceof DeferredStep) {
            ((DeferredStep) result).await();
            return null;
        }
        if (result instanceof DeferredValue) {
            return ((DeferredValue<?>) result).await();
        }
        return result;
    }
}

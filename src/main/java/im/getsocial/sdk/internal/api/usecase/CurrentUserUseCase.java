package im.getsocial.sdk.internal.api.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.core.UserApi;

/**
 * Base of the current-user use cases: a check step, then a request step, run by {@link UseCase}.
 */
public abstract class CurrentUserUseCase extends UseCase {
    @Inject
    public CurrentUserStore mobile;
    @Inject
    public UserApi userApi;

    protected final UserApi getsocial() {
        return userApi;
    }

    /**
     * Passes while the given user is still the current one.
     */
    protected final DeferredStep getsocial(CurrentUser currentUser) {
        return new DeferredStep(() -> {
            CurrentUser current = mobile.getUser();
            if (currentUser == null || current == null || !current.getId().equals(currentUser.getId())) {
                throw new GetSocialError(ErrorCode.ILLEGAL_STATE, "This CurrentUser is outdated, get the current one from GetSocial.getCurrentUser()");
            }
        });
    }

    protected final void getsocial(Task check, Task request, CompletionCallback callback, FailureCallback failureCallback) {
        execute(() -> {
            try {
                resolve(check.call());
            } catch (GetSocialError error) {
                return DeferredStep.error(error);
            }
            return request.call();
        }, callback, failureCallback);
    }

    protected final void getsocial(DeferredStep check, Task request, CompletionCallback callback, FailureCallback failureCallback) {
        getsocial(() -> check, request, callback, failureCallback);
    }

    /**
     * Runs a request for its effect alone; a failure is logged.
     */
    protected final void getsocial(Task request) {
        execute(request, (CompletionCallback) CurrentUserUseCase::g, error -> logger.warn("Request failed: %s", error));
    }

    /**
     * The check of a request that needs none: it passes.
     */
    public static Object e() {
        return DeferredStep.complete();
    }

    /**
     * The completion of a request run for its effect alone: nothing follows.
     */
    public static void g() {
    }

    protected final void getsocial(Task request, CompletionCallback callback, FailureCallback failureCallback) {
        execute(request, callback, failureCallback);
    }

    protected final <T> void getsocial(Task request, Callback<T> callback, FailureCallback failureCallback) {
        execute(request, callback, failureCallback);
    }
}

package im.getsocial.sdk.internal.c.k;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.core.UserApi;
import im.getsocial.sdk.internal.pdwpUtZXDT;

/**
 * Base of the current-user use cases: a check step, then a request step, run by {@link UseCase}.
 */
public abstract class jjbQypPegg extends UseCase {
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
    protected final pdwpUtZXDT getsocial(CurrentUser currentUser) {
        return new pdwpUtZXDT(() -> {
            CurrentUser current = mobile.getUser();
            if (currentUser == null || current == null || !current.getId().equals(currentUser.getId())) {
                throw new GetSocialError(ErrorCode.ILLEGAL_STATE, "This CurrentUser is outdated, get the current one from GetSocial.getCurrentUser()");
            }
        });
    }

    protected final void getsocial(im.getsocial.sdk.internal.jjbQypPegg check, im.getsocial.sdk.internal.jjbQypPegg request, CompletionCallback callback, FailureCallback failureCallback) {
        execute(() -> {
            try {
                resolve(check.call());
            } catch (GetSocialError error) {
                return pdwpUtZXDT.error(error);
            }
            return request.call();
        }, callback, failureCallback);
    }

    protected final void getsocial(pdwpUtZXDT check, im.getsocial.sdk.internal.jjbQypPegg request, CompletionCallback callback, FailureCallback failureCallback) {
        getsocial(() -> check, request, callback, failureCallback);
    }

    /**
     * Runs a request for its effect alone; a failure is logged.
     */
    protected final void getsocial(im.getsocial.sdk.internal.jjbQypPegg request) {
        execute(request, (CompletionCallback) jjbQypPegg::g, error -> logger.warn("Request failed: %s", error));
    }

    /**
     * The check of a request that needs none: it passes.
     */
    public static Object e() {
        return pdwpUtZXDT.complete();
    }

    /**
     * The completion of a request run for its effect alone: nothing follows.
     */
    public static void g() {
    }

    protected final void getsocial(im.getsocial.sdk.internal.jjbQypPegg request, CompletionCallback callback, FailureCallback failureCallback) {
        execute(request, callback, failureCallback);
    }

    protected final <T> void getsocial(im.getsocial.sdk.internal.jjbQypPegg request, Callback<T> callback, FailureCallback failureCallback) {
        execute(request, callback, failureCallback);
    }
}

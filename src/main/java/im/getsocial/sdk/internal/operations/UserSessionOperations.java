package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.state.AppState;
import im.getsocial.sdk.internal.api.usecase.UseCase;

/**
 * Session steps for a user: a session started by an identity in an app, and the end of an
 * operation told to its caller.
 */
public final class UserSessionOperations extends UseCase {
    @Inject
    public AppState appState;

    /**
     * Starts the session of the app as the owner of the identity.
     */
    public void init(String appId, Identity identity, CompletionCallback callback, FailureCallback failureCallback) {
        execute(new IdentityCallback(this, appId, true, identity), new CallbackWrapper(this, callback, false), failureCallback);
    }

    /**
     * The session as the owner of the identity in the app; create asks the backend for the
     * referral data of the install.
     */
    public static Object createIdentityCall(UserSessionOperations operations, String appId, boolean create, Identity identity) {
        operations.appState.setAppId(appId);
        return new SessionAuthenticator().authenticateWithIdentity(create, identity);
    }

    /**
     * Tells the caller the operation ended, on the main thread when asked for.
     */
    public static void finishOperation(UserSessionOperations operations, CompletionCallback callback, boolean onMainThread) {
        if (onMainThread) {
            operations.runOnMainThread(callback::onSuccess);
        } else {
            callback.onSuccess();
        }
    }
}

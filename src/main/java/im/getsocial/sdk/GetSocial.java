package im.getsocial.sdk;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.internal.usecase.ProcessActionUseCase;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.OnCurrentUserChangedListener;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.vkXhnjhKGp;
import im.getsocial.sdk.internal.core.SdkInitializer;
import im.getsocial.sdk.internal.operations.SessionOperations;

/**
 * The SDK's entry: start it with the app id, then use the current user. Callbacks run on the main
 * thread.
 */
public final class GetSocial {
    private GetSocial() {
    }

    /**
     * Starts a session as the user stored on this device, or as a new user on the first start.
     */
    public static void init(String appId) {
        Injector.get(SdkInitializer.class).init(appId);
    }

    /**
     * Runs the listener on the main thread once the SDK is initialized (soon, if it already is).
     */
    public static void addOnInitializeListener(Runnable listener) {
        Injector.get(SdkInitializer.class).addOnInitializeListener(listener);
    }

    public static boolean isInitialized() {
        return Injector.get(SdkInitializer.class).isInitialized();
    }

    /**
     * The user of the session, or null before the SDK is initialized.
     */
    public static CurrentUser getCurrentUser() {
        return isInitialized() ? Injector.get(im.getsocial.sdk.a.a.c.jjbQypPegg.class).getsocial() : null;
    }

    /**
     * Moves the session to the user the identity belongs to.
     */
    public static void switchUser(Identity identity, CompletionCallback success, FailureCallback failure) {
        if (failIfNotInitialized("switchUser", failure)) {
            return;
        }
        new im.getsocial.sdk.a.a.e.ztWNWCuZiM().getsocial(identity, success, failure);
    }

    /**
     * Leaves the current user: the session starts again as a new user.
     */
    public static void resetUser(CompletionCallback success, FailureCallback failure) {
        if (failIfNotInitialized("resetUser", failure)) {
            return;
        }
        new SessionOperations().reset(() -> {
            Injector.get(im.getsocial.sdk.a.a.c.jjbQypPegg.class).clearIdentityOwners();
            success.onSuccess();
        }, failure);
    }

    /**
     * Forgets the user without starting a new session: the SDK is no longer initialized.
     */
    public static void reset(CompletionCallback success, FailureCallback failure) {
        Injector.get(SdkInitializer.class).reset(() -> {
            Injector.get(im.getsocial.sdk.a.a.c.jjbQypPegg.class).clearIdentityOwners();
            success.onSuccess();
        }, failure);
    }

    /**
     * The listener is told on the main thread of each change of the current user; the answer is
     * the id to remove it with.
     */
    public static String addOnCurrentUserChangedListener(OnCurrentUserChangedListener listener) {
        return Injector.get(im.getsocial.sdk.internal.c.g.jjbQypPegg.class).add(listener);
    }

    public static boolean removeOnUserChangedListener(String listenerId) {
        return Injector.get(im.getsocial.sdk.internal.c.g.jjbQypPegg.class).remove(listenerId);
    }

    /**
     * Runs the action: the app's action listener, or the SDK's screens for the actions they open.
     */
    public static void handle(Action action) {
        new ProcessActionUseCase().process(action);
    }

    static boolean failIfNotInitialized(String name, FailureCallback failure) {
        if (isInitialized()) {
            return false;
        }
        GetSocialError error = new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not call " + name + " before SDK is initialized");
        Injector.get(vkXhnjhKGp.class).getsocial(() -> failure.onFailure(error));
        return true;
    }
}

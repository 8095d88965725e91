package im.getsocial.sdk;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.internal.usecase.ProcessActionUseCase;
import im.getsocial.sdk.auth.internal.usecase.SwitchUserUseCase;
import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.OnCurrentUserChangedListener;
import im.getsocial.sdk.internal.api.SdkThreads;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.ClientInfo;
import im.getsocial.sdk.internal.api.MetaDataKey;
import im.getsocial.sdk.internal.api.state.AppState;
import im.getsocial.sdk.internal.api.state.CurrentUserListeners;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.core.MetaDataReader;
import im.getsocial.sdk.internal.core.SdkInitializer;
import im.getsocial.sdk.internal.language.LanguageChange;
import im.getsocial.sdk.internal.language.LanguageSetting;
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
     * Starts a session as the user the identity belongs to (a new user with it, on its first use),
     * with the app id of the app's manifest.
     */
    public static void init(Identity identity, CompletionCallback success, FailureCallback failure) {
        String appId = Injector.get(MetaDataReader.class).get(MetaDataKey.APP_ID);
        if (appId == null) {
            Injector.get(SdkThreads.class).getsocial(() -> failure.onFailure(new GetSocialError(205, "No app id in the manifest")));
            return;
        }
        Injector.get(SdkInitializer.class).init(appId, identity, success, failure);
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
        return isInitialized() ? Injector.get(CurrentUserStore.class).getUser() : null;
    }

    /**
     * Moves the session to the user the identity belongs to.
     */
    public static void switchUser(Identity identity, CompletionCallback success, FailureCallback failure) {
        if (failIfNotInitialized("switchUser", failure)) {
            return;
        }
        new SwitchUserUseCase().switchUser(identity, success, failure);
    }

    /**
     * Leaves the current user: the session starts again as a new user.
     */
    public static void resetUser(CompletionCallback success, FailureCallback failure) {
        if (failIfNotInitialized("resetUser", failure)) {
            return;
        }
        new SessionOperations().reset(() -> {
            Injector.get(CurrentUserStore.class).clearIdentityOwners();
            success.onSuccess();
        }, failure);
    }

    /**
     * Forgets the user without starting a new session: the SDK is no longer initialized.
     */
    public static void reset(CompletionCallback success, FailureCallback failure) {
        Injector.get(SdkInitializer.class).reset(() -> {
            Injector.get(CurrentUserStore.class).clearIdentityOwners();
            success.onSuccess();
        }, failure);
    }

    /**
     * The listener is told on the main thread of each change of the current user; the answer is
     * the id to remove it with.
     */
    public static String addOnCurrentUserChangedListener(OnCurrentUserChangedListener listener) {
        return Injector.get(CurrentUserListeners.class).add(listener);
    }

    public static boolean removeOnUserChangedListener(String listenerId) {
        return Injector.get(CurrentUserListeners.class).remove(listenerId);
    }

    /**
     * The language of the SDK's texts; false for no language code.
     */
    public static boolean setLanguage(String languageCode) {
        try {
            UseCase.resolve(LanguageChange.c(languageCode));
            LanguageChange.b(languageCode).await();
            return true;
        } catch (GetSocialError error) {
            return false;
        }
    }

    public static String getLanguage() {
        return Injector.get(LanguageSetting.class).get();
    }

    /**
     * Runs the action: the app's action listener, or the SDK's screens for the actions they open.
     */
    public static void handle(Action action) {
        new ProcessActionUseCase().process(action);
    }

    public static final class Device {
        private Device() {
        }

        /**
         * The id the backend gave this device, or null before the first session.
         */
        public static String getIdentifier() {
            return Injector.get(ClientInfo.class).getDeviceId();
        }

        /**
         * Whether the backend marks this device as a test device (the "test_device" setting).
         */
        public static boolean isTestDevice() {
            return Injector.get(AppState.class).getSettings().getBoolean("test_device", false);
        }
    }

    static boolean failIfNotInitialized(String name, FailureCallback failure) {
        if (isInitialized()) {
            return false;
        }
        GetSocialError error = new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not call " + name + " before SDK is initialized");
        Injector.get(SdkThreads.class).getsocial(() -> failure.onFailure(error));
        return true;
    }
}

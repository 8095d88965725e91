package im.getsocial.sdk;

import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;

public final class GetSocial {
    static final String PENDING = "joined by the issue \"Social SDK core: session, current user and the backend stand-in\"";

    private GetSocial() {
    }

    public static void init(String appId) {
        throw new UnsupportedOperationException(PENDING);
    }

    public static void addOnInitializeListener(Runnable listener) {
        throw new UnsupportedOperationException(PENDING);
    }

    public static boolean isInitialized() {
        return false;
    }

    public static CurrentUser getCurrentUser() {
        throw new UnsupportedOperationException(PENDING);
    }

    public static void switchUser(Identity identity, CompletionCallback success, FailureCallback failure) {
        throw new UnsupportedOperationException(PENDING);
    }

    public static void resetUser(CompletionCallback success, FailureCallback failure) {
        throw new UnsupportedOperationException(PENDING);
    }
}

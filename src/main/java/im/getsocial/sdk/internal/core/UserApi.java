package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.model.UserUpdateRequest;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.api.inject.Inject;

/**
 * The backend's user calls as the current-user use cases call them, each a deferred step that
 * makes the call through {@link ApiClient} when awaited.
 */
public final class UserApi {
    @Inject
    public ApiClient apiClient;

    /** addIdentity */
    public DeferredValue<PrivateUser> getsocial(Identity identity) {
        return new DeferredValue<>(() -> valueOf(apiClient.addIdentity(identity)));
    }

    /** getPrivateUserByIdentity */
    public DeferredValue<PrivateUser> attribution(Identity identity) {
        return new DeferredValue<>(() -> valueOf(apiClient.getPrivateUserByIdentity(identity)));
    }

    /** removeIdentity */
    public DeferredValue<PrivateUser> attribution(String providerId) {
        return new DeferredValue<>(() -> valueOf(apiClient.removeIdentity(providerId)));
    }

    /** getPrivateUser */
    public DeferredValue<PrivateUser> getsocial(String userId) {
        return new DeferredValue<>(() -> valueOf(apiClient.getPrivateUser(userId)));
    }

    /** updateUser; the update is read when the call runs, after the avatar upload fills it. */
    public DeferredValue<PrivateUser> getsocial(UserUpdateRequest update) {
        return new DeferredValue<>(() -> valueOf(apiClient.updateUser(update)));
    }

    /** updateSession */
    public DeferredStep getsocial(SessionUpdateRequest update) {
        return new DeferredStep(() -> valueOf(apiClient.updateSession(update)));
    }

    private static <T> T valueOf(AsyncResult<T> result) throws GetSocialError {
        if (!result.isSuccess()) {
            throw result.getError();
        }
        return result.getValue();
    }
}

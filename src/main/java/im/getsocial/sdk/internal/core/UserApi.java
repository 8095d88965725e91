package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.model.UserUpdateRequest;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.cjrhisSQCL;
import im.getsocial.sdk.internal.pdwpUtZXDT;

/**
 * The backend's user calls as the current-user use cases call them, each a deferred step that
 * makes the call through {@link ApiClient} when awaited.
 */
public final class UserApi {
    @Inject
    public ApiClient apiClient;

    /** addIdentity */
    public cjrhisSQCL<PrivateUser> getsocial(Identity identity) {
        return new cjrhisSQCL<>(() -> valueOf(apiClient.addIdentity(identity)));
    }

    /** getPrivateUserByIdentity */
    public cjrhisSQCL<PrivateUser> attribution(Identity identity) {
        return new cjrhisSQCL<>(() -> valueOf(apiClient.getPrivateUserByIdentity(identity)));
    }

    /** removeIdentity */
    public cjrhisSQCL<PrivateUser> attribution(String providerId) {
        return new cjrhisSQCL<>(() -> valueOf(apiClient.removeIdentity(providerId)));
    }

    /** getPrivateUser */
    public cjrhisSQCL<PrivateUser> getsocial(String userId) {
        return new cjrhisSQCL<>(() -> valueOf(apiClient.getPrivateUser(userId)));
    }

    /** updateUser; the update is read when the call runs, after the avatar upload fills it. */
    public cjrhisSQCL<PrivateUser> getsocial(UserUpdateRequest update) {
        return new cjrhisSQCL<>(() -> valueOf(apiClient.updateUser(update)));
    }

    /** updateSession */
    public pdwpUtZXDT getsocial(SessionUpdateRequest update) {
        return new pdwpUtZXDT(() -> valueOf(apiClient.updateSession(update)));
    }

    private static <T> T valueOf(AsyncResult<T> result) throws GetSocialError {
        if (!result.isSuccess()) {
            throw result.getError();
        }
        return result.getValue();
    }
}

package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.auth.internal.model.SessionRequest;
import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.internal.session.model.AuthRequest;
import im.getsocial.sdk.internal.session.model.AuthResponse;

import java.io.IOException;

/**
 * The backend's calls, one method per call. Every call but the two authentications names the
 * session it runs in.
 */
public interface Transport {
    SessionResponse authenticateSdk(SessionRequest request) throws ApiException, IOException;

    AuthResponse authenticateSdkAllInOne(AuthRequest request) throws ApiException, IOException;

    PrivateUserData addIdentity(String session, IdentityData identity) throws ApiException, IOException;

    PrivateUserData removeIdentity(String session, IdentityData identity) throws ApiException, IOException;

    PrivateUserData getPrivateUserByIdentity(String session, IdentityData identity) throws ApiException, IOException;

    PrivateUserData getPrivateUser(String session, String userId) throws ApiException, IOException;

    PrivateUserData updateUser(String session, PrivateUserData user) throws ApiException, IOException;
}

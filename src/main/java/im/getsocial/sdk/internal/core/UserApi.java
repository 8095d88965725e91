package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.cjrhisSQCL;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.network.InternetChecker;
import im.getsocial.sdk.internal.core.rpc.connection.ConnectionFactory;
import im.getsocial.sdk.internal.core.session.SessionProvider;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.hades.model.IdentityData;
import im.getsocial.sdk.internal.hades.model.PrivateUserData;
import im.getsocial.sdk.internal.hades.model.Transport;

import java.io.IOException;

import transforms.UserTransforms;

/**
 * The backend's user calls as the current-user use cases call them, each a deferred step that runs
 * the call when awaited: in the current session, after the connectivity and initialization checks.
 */
public final class UserApi {
    private static final Logger log = LoggerFactory.getLogger(UserApi.class);

    @Inject
    public ConnectionFactory connectionFactory;
    @Inject
    public SessionProvider sessionProvider;
    @Inject
    public InternetChecker internetChecker;
    @Inject
    public SdkInitializer sdkInitializer;

    interface Call {
        PrivateUserData call(Transport transport, String session) throws ApiException, IOException;
    }

    /** addIdentity */
    public cjrhisSQCL<PrivateUser> getsocial(Identity identity) {
        IdentityData data = toIdentityData(identity);
        return send("addIdentity", (transport, session) -> transport.addIdentity(session, data));
    }

    /** getPrivateUserByIdentity */
    public cjrhisSQCL<PrivateUser> attribution(Identity identity) {
        IdentityData data = toIdentityData(identity);
        return send("getPrivateUserByIdentity", (transport, session) -> transport.getPrivateUserByIdentity(session, data));
    }

    /** removeIdentity */
    public cjrhisSQCL<PrivateUser> attribution(String providerId) {
        IdentityData data = new IdentityData();
        data.identity = providerId;
        return send("removeIdentity", (transport, session) -> transport.removeIdentity(session, data));
    }

    /** getPrivateUser */
    public cjrhisSQCL<PrivateUser> getsocial(String userId) {
        return send("getPrivateUser", (transport, session) -> transport.getPrivateUser(session, userId));
    }

    /** updateUser */
    public cjrhisSQCL<PrivateUser> getsocial(im.getsocial.sdk.a.a.a.pdwpUtZXDT update) {
        return send("updateUser", (transport, session) -> {
            // Read when the call runs: the avatar upload fills attribution just before.
            PrivateUserData data = new PrivateUserData();
            data.displayName = update.displayName;
            data.avatarUrl = update.attribution;
            data.identities = null;
            return transport.updateUser(session, data);
        });
    }

    private static IdentityData toIdentityData(Identity identity) {
        IdentityData data = new IdentityData();
        data.identity = identity.getProviderId();
        data.userId = identity.getProviderUserId();
        data.accessToken = identity.getAccessToken();
        return data;
    }

    private cjrhisSQCL<PrivateUser> send(String name, Call call) {
        return new cjrhisSQCL<PrivateUserData>(() -> {
            if (!internetChecker.isConnected()) {
                throw new GetSocialError(702, "Can not call " + name + " without Internet");
            }
            if (!sdkInitializer.isInitialized()) {
                throw new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not call " + name + " before SDK is initialized");
            }
            try {
                PrivateUserData response = call.call(connectionFactory.connect(name), sessionProvider.getSession());
                log.info("[HADES] Call `%s` succeeded, response: [ %s ]", name, response);
                return response;
            } catch (ApiException e) {
                log.warn("[HADES] Call `%s` failed: [ %d %s ]", name, e.code, e.getMessage());
                throw new GetSocialError(e.code, e.getMessage());
            } catch (IOException e) {
                log.warn("[HADES] Call `%s` failed: [ %s ]", name, e);
                throw new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(e.getMessage()));
            }
        }).getsocial(UserTransforms.PRIVATE_USER);
    }
}

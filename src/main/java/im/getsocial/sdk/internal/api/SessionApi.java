package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.auth.internal.model.SessionRequest;
import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.SessionResult;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.auth.model.AllInOneParams;
import im.getsocial.sdk.internal.auth.model.AllInOneResult;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.session.model.AuthRequest;
import im.getsocial.sdk.internal.session.model.AuthResponse;
import im.getsocial.sdk.invites.internal.manager.InvitesManager;

/**
 * The session calls as the session code makes them, through {@link ApiClient}. Both run where
 * the caller runs and answer a finished result; the invite channels of a session go to the
 * invites.
 */
public final class SessionApi {
    @Inject
    public ApiClient apiClient;
    @Inject
    public ClientInfo clientInfo;
    @Inject
    public InvitesManager invitesManager;

    public SessionResult startSession(SessionRequest request) {
        AsyncResult<SessionResponse> result = apiClient.authenticateSdk(request);
        if (result.isSuccess()) {
            syncClock(result.getValue());
        }
        return SessionResult.of(result);
    }

    /**
     * The session starts with the app start: no invite link was opened here.
     */
    public SessionResult authenticate(AuthRequest request) {
        AllInOneParams params = new AllInOneParams();
        params.device = request.sessionRequest;
        params.appOpen = new AllInOneParams.AppOpen();
        AsyncResult<AllInOneResult> answer = apiClient.authenticateSdkAllInOne(params);
        if (answer.isSuccess()) {
            invitesManager.setChannels(answer.getValue().inviteChannels);
        }
        AsyncResult<AuthResponse> result = answer.map(SessionApi::toAuthResponse);
        if (result.isSuccess()) {
            syncClock(result.getValue().session);
        }
        return SessionResult.of(result);
    }

    private static AuthResponse toAuthResponse(AllInOneResult result) {
        AuthResponse response = new AuthResponse();
        response.session = result.session;
        response.referralData = result.referralData;
        return response;
    }

    private void syncClock(SessionResponse response) {
        if (response != null && response.serverTime > 0) {
            clientInfo.setTimeOffset(response.serverTime - System.currentTimeMillis());
        }
    }
}

package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.model.SessionRequest;
import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.internal.NotificationPresenter;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.network.InternetChecker;
import im.getsocial.sdk.internal.core.rpc.connection.ConnectionFactory;
import im.getsocial.sdk.internal.hades.model.ApiException;
import im.getsocial.sdk.internal.session.model.AuthRequest;
import im.getsocial.sdk.internal.session.model.AuthResponse;

import java.io.IOException;

/**
 * The backend's two session calls. Both run where the caller runs and answer a finished result.
 */
public final class SessionApi {
    private static final Logger log = LoggerFactory.getLogger(SessionApi.class);

    @Inject
    public ConnectionFactory connectionFactory;
    @Inject
    public InternetChecker internetChecker;
    @Inject
    public ClientInfo clientInfo;

    public NotificationPresenter startSession(SessionRequest request) {
        try {
            checkConnected("authenticateSdk");
            SessionResponse response = connectionFactory.connect("authenticateSdk").authenticateSdk(request);
            syncClock(response);
            return NotificationPresenter.success(response);
        } catch (GetSocialError error) {
            return NotificationPresenter.failed(error);
        } catch (ApiException e) {
            log.warn("authenticateSdk failed: %s", e.getMessage());
            return NotificationPresenter.failed(new GetSocialError(e.code, e.getMessage()));
        } catch (IOException e) {
            log.warn("authenticateSdk failed: %s", e);
            return NotificationPresenter.failed(new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(e.getMessage())));
        }
    }

    public NotificationPresenter authenticate(AuthRequest request) {
        try {
            checkConnected("authenticateSdkAllInOne");
            AuthResponse response = connectionFactory.connect("authenticateSdkAllInOne").authenticateSdkAllInOne(request);
            syncClock(response.session);
            return NotificationPresenter.success(response);
        } catch (GetSocialError error) {
            return NotificationPresenter.failed(error);
        } catch (ApiException e) {
            log.warn("authenticateSdkAllInOne failed: %s", e.getMessage());
            return NotificationPresenter.failed(new GetSocialError(e.code, e.getMessage()));
        } catch (IOException e) {
            log.warn("authenticateSdkAllInOne failed: %s", e);
            return NotificationPresenter.failed(new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(e.getMessage())));
        }
    }

    private void checkConnected(String name) throws GetSocialError {
        if (!internetChecker.isConnected()) {
            throw new GetSocialError(702, "Can not call " + name + " without Internet");
        }
    }

    private void syncClock(SessionResponse response) {
        if (response != null && response.serverTime > 0) {
            clientInfo.setTimeOffset(response.serverTime - System.currentTimeMillis());
        }
    }
}

/*
 * Starts or authenticates a user session and saves what the server returns. Each entry point reads
 * the app ID from AppState, builds a SessionRequest with environment, client info and an optional
 * user ID and password, and sends it through SessionApi. Success handlers apply the session data
 * to app state, the current user, the clock, push settings and purchase tracking, then write the
 * credentials to LocalStorage. On INVALID_PASSWORD the stored user ID and password are removed and
 * the request is sent again. The constructor fills the fields through Injector, which must happen
 * before any other method uses them.
 */
package im.getsocial.sdk.internal.operations;

import authhandlers.AuthResponseHandler;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.credentials.CredentialsReader;
import im.getsocial.sdk.auth.internal.model.Credentials;
import im.getsocial.sdk.auth.internal.model.SessionRequest;
import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.auth.internal.user.CurrentUserHolder;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.PrivateUserAccess;
import im.getsocial.sdk.internal.SessionResult;
import im.getsocial.sdk.internal.api.PurchaseTracker;
import im.getsocial.sdk.internal.api.ClientInfo;
import im.getsocial.sdk.internal.api.EnvironmentProvider;
import im.getsocial.sdk.internal.api.SessionApi;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.state.AppState;
import im.getsocial.sdk.internal.api.storage.LocalStorage;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.clock.sync.ClockSync;
import im.getsocial.sdk.internal.session.model.AuthRequest;
import im.getsocial.sdk.internal.session.model.AuthResponse;
import im.getsocial.sdk.invites.impl.request.ReferralRequests;
import im.getsocial.sdk.invites.impl.storage.ReferralDataStore;
import im.getsocial.sdk.notifications.internal.settings.PushSettingsStore;

import sessionhandlers.SessionDataHandler;

public final class SessionAuthenticator extends UseCase {

    @Inject
    public LocalStorage localStorage;
    @Inject
    public ClientInfo clientInfo;
    @Inject
    public AppState appState;
    @Inject
    public SessionApi sessionApi;
    @Inject
    public ClockSync clockSync;
    @Inject
    public EnvironmentProvider environmentProvider;
    @Inject
    public CurrentUserHolder currentUserHolder;
    @Inject
    public ReferralDataStore referralDataStore;
    @Inject
    public PurchaseTracker purchaseTracker;
    @Inject
    public PushSettingsStore pushSettingsStore;

    public SessionAuthenticator() {
        Injector.inject(this);
    }

    public final SessionResult authenticate(Credentials credentials) {
        return createSession(credentials);
    }

    /**
     * Returns error 205 when no app ID is set; otherwise it starts a session with the credentials
     * read for that app ID.
     */
    public final SessionResult authenticateWithStoredCredentials() {
        String appId = appState.getAppId();
        if (appId == null) {
            return SessionResult.failed(new GetSocialError(205, "Stored AppID is null"));
        }

        return createSession(readStoredCredentials(appId));
    }

    /**
     * Sends the given identity when it is non-null and stored credentials otherwise, with the
     * referral part built from create. Only the stored-credentials path retries: with an identity,
     * an INVALID_PASSWORD error is returned unchanged.
     */
    public final SessionResult authenticateWithIdentity(boolean create, Identity identity) {
        while (true) {
            String appId = appState.getAppId();
            if (appId == null) {
                return SessionResult.failed(new GetSocialError(205, "App ID shouldn't be null"));
            }

            AuthRequest request = new AuthRequest();
            SessionRequest requestData;
            if (identity == null) {
                requestData = createSessionRequest(appId, readStoredCredentials(appId));
            } else {
                // With an identity, the request carries no user ID or password.
                requestData = createSessionRequest(appId, null);
                requestData.identity = identity;
            }
            request.sessionRequest = requestData;
            request.referralRequest = ReferralRequests.create(create);

            SessionResult result = sessionApi.authenticate(request)
                    .doOnSuccess(new AuthResponseHandler(this, appId));
            if (result.isSuccessful() || result.getError().getCode() != ErrorCode.INVALID_PASSWORD || identity != null) {
                return result;
            }

            // After the stored user ID and password are removed, the next pass reads the stored
            // credentials again and rebuilds the request.
            clearCredentials();
        }
    }

    /**
     * Loops until the call succeeds or fails with any error other than INVALID_PASSWORD. The app
     * ID is read again on every pass, so if it becomes null the loop ends with error 205.
     */
    private SessionResult createSession(Credentials credentials) {
        while (true) {
            String appId = appState.getAppId();
            if (appId == null) {
                return SessionResult.failed(new GetSocialError(205, "App ID shouldn't be null"));
            }

            SessionResult result = sessionApi.startSession(createSessionRequest(appId, credentials))
                    .doOnSuccess(new SessionDataHandler(this, appId));

            if (result.isSuccessful() || result.getError().getCode() != ErrorCode.INVALID_PASSWORD) {
                return result;
            }

            // A rejected password drops the stored credentials and retries without them.
            clearCredentials();
            credentials = null;
        }
    }

    private static Credentials readStoredCredentials(String appId) {
        return new CredentialsReader().read(appId);
    }

    /**
     * Applies the session part the same way as handleSessionResponse, then saves the referral
     * data, resets ReferralRequests and saves the referral details, in that order.
     */
    private void handleAuthResponse(String appId, AuthResponse payload) {
        SessionResponse data = payload.session;
        applySessionData(data, this.clientInfo.getTimeOffset());
        storeCredentials(appId, data.getUser());

        referralDataStore.setReferralData(payload.referralData);

        ReferralRequests.reset();

        referralDataStore.setReferralDetails(payload.referralDetails);
    }

    private void handleSessionResponse(String appId, SessionResponse data) {
        applySessionData(data, clientInfo.getTimeOffset());
        storeCredentials(appId, data.getUser());
    }

    /**
     * Credentials are optional. With null, the request carries only the app ID, environment and
     * client info.
     */
    private SessionRequest createSessionRequest(String appId, Credentials credentials) {
        SessionRequest request = new SessionRequest();
        request.appId = appId;
        request.environment = environmentProvider.getEnvironment();
        request.clientInfo = clientInfo;
        if (credentials != null) {
            request.userId = credentials.getUserId();
            request.password = credentials.getPassword();
        }
        return request;
    }

    /**
     * The time offset is the ClientInfo value read when the response is handled. Purchase tracking
     * stays off when the settings lack track_purchases. The device ID is logged and stored only
     * when it is present.
     */
    private void applySessionData(SessionResponse data, long timeOffset) {
        appState.setSession(data.getSession());
        appState.setApplication(data.getApplication());
        appState.setFeatures(data.getFeatures());
        appState.setSettings(data.getSettings());
        currentUserHolder.setUser(data.getUser());
        clockSync.setTimeOffset(timeOffset);
        pushSettingsStore.update(data.getPushSettings());

        boolean trackPurchases = data.getSettings().getBoolean("track_purchases", false);
        purchaseTracker.setTrackPurchases(trackPurchases);

        if (data.getDeviceId() != null) {
            UseCase.logger.info("GetSocial DeviceId: " + data.getDeviceId());
            localStorage.put("device_id", data.getDeviceId());
        }
    }

    /**
     * The password is read through PrivateUserAccess rather than taken directly from the user
     * object.
     */
    private void storeCredentials(String appId, PrivateUser user) {
        localStorage.put("user_id", user.getId());
        localStorage.put("user_password", PrivateUserAccess.getPassword(user));
        localStorage.put("app_id", appId);
    }

    /**
     * Leaves app_id in place; only the user ID and password are removed.
     */
    private void clearCredentials() {
        localStorage.remove("user_id");
        localStorage.remove("user_password");
    }

    /**
     * These static bridges let code outside this class reach the private response handlers with a
     * given instance.
     */
    public static void onSessionResponse(SessionAuthenticator client, String appId, SessionResponse data) {
        client.handleSessionResponse(appId, data);
    }

    public static void onAuthResponse(SessionAuthenticator client, String appId, AuthResponse payload) {
        client.handleAuthResponse(appId, payload);
    }
}

package sessionhandlers;

import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.operations.SessionAuthenticator;

/**
 * Hands a started session to the session use case that asked for it.
 */
public final class SessionDataHandler implements DeferredValue.Consumer {
    public final SessionAuthenticator client;
    public final String appId;

    public SessionDataHandler(SessionAuthenticator client, String appId) {
        this.client = client;
        this.appId = appId;
    }

    @Override
    public void accept(Object value) {
        SessionAuthenticator.onSessionResponse(client, appId, (SessionResponse) value);
    }
}

package authhandlers;

import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.operations.SessionAuthenticator;
import im.getsocial.sdk.internal.session.model.AuthResponse;

/**
 * Hands an authentication answer to the session use case that asked for it.
 */
public final class AuthResponseHandler implements DeferredValue.Consumer {
    public final SessionAuthenticator client;
    public final String appId;

    public AuthResponseHandler(SessionAuthenticator client, String appId) {
        this.client = client;
        this.appId = appId;
    }

    @Override
    public void accept(Object value) {
        SessionAuthenticator.onAuthResponse(client, appId, (AuthResponse) value);
    }
}

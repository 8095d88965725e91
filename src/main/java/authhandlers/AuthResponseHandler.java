package authhandlers;

import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.operations.ApiClient;
import im.getsocial.sdk.internal.session.model.AuthResponse;

/**
 * Hands an authentication answer to the session use case that asked for it.
 */
public final class AuthResponseHandler implements DeferredValue.Consumer {
    public final ApiClient client;
    public final String appId;

    public AuthResponseHandler(ApiClient client, String appId) {
        this.client = client;
        this.appId = appId;
    }

    @Override
    public void map(Object value) {
        ApiClient.onAuthResponse(client, appId, (AuthResponse) value);
    }
}

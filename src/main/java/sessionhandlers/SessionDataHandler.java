package sessionhandlers;

import im.getsocial.sdk.auth.internal.model.SessionResponse;
import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.operations.ApiClient;

/**
 * Hands a started session to the session use case that asked for it.
 */
public final class SessionDataHandler implements DeferredValue.Consumer {
    public final ApiClient client;
    public final String appId;

    public SessionDataHandler(ApiClient client, String appId) {
        this.client = client;
        this.appId = appId;
    }

    @Override
    public void map(Object value) {
        ApiClient.onSessionResponse(client, appId, (SessionResponse) value);
    }
}

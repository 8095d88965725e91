package im.getsocial.sdk.internal.net.requests;

import im.getsocial.sdk.internal.core.ApiClient;

/**
 * A request that the backend client handles off the main thread.
 */
public interface AuthRequest {
    void handle(ApiClient client);
}

package im.getsocial.sdk.auth.internal.model;

import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.api.ClientInfo;

/**
 * Starts a session of an app: with stored credentials, with an identity, or with neither for a
 * new user.
 */
public final class SessionRequest {
    public String appId;
    public String environment;
    public ClientInfo clientInfo;
    public String userId;
    public String password;
    public Identity identity;

    @Override
    public String toString() {
        return "SessionRequest{appId=" + appId + ", environment=" + environment + ", userId=" + userId + ", identity=" + identity + "}";
    }
}

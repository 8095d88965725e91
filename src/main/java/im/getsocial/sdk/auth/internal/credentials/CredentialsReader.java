package im.getsocial.sdk.auth.internal.credentials;

import im.getsocial.sdk.auth.internal.model.Credentials;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.storage.LocalStorage;

/**
 * Reads the credentials stored by the last session of an app.
 */
public final class CredentialsReader {
    @Inject
    public LocalStorage localStorage;

    public CredentialsReader() {
        Injector.inject(this);
    }

    /**
     * Null when nothing is stored, or when what is stored belongs to another app id.
     */
    public Credentials read(String appId) {
        String userId = localStorage.getString("user_id");
        String password = localStorage.getString("user_password");
        if (userId == null || password == null || !appId.equals(localStorage.getString("app_id"))) {
            return null;
        }
        return new Credentials(userId, password);
    }
}

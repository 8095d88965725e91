package im.getsocial.sdk.internal.api.state;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

/**
 * What the SDK knows of the app and its session while it runs: app id, session token, application
 * name, features and settings from the last session answer.
 */
public final class AppState {
    private volatile String appId;
    private volatile String session;
    private volatile String application;
    private volatile Set<String> features = Collections.emptySet();
    private volatile Bundle settings = new Bundle();

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public Set<String> getFeatures() {
        return features;
    }

    public void setFeatures(Set<String> features) {
        this.features = features;
    }

    public Bundle getSettings() {
        return settings;
    }

    public void setSettings(Bundle settings) {
        this.settings = settings;
    }

    /**
     * Whether the app's invite links open the app straight (the "deeplink_mode" setting).
     */
    public boolean isDeeplinkModeOn() {
        return settings.getBoolean("deeplink_mode", false);
    }
}

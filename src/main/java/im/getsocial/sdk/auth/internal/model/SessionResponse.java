package im.getsocial.sdk.auth.internal.model;

import android.os.Bundle;

import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.hades.model.PrivateUserData;

import java.util.Set;

import transforms.UserTransforms;

/**
 * A started session: its token, the application, its features and settings, the user and the
 * device id the backend knows this device by.
 */
public final class SessionResponse {
    public String token;
    public String application;
    public Set<String> features;
    public Bundle settings;
    public PrivateUserData user;
    public Bundle pushSettings;
    public String deviceId;
    /** The backend's clock when it answered, in milliseconds. */
    public long serverTime;

    public String getSession() {
        return token;
    }

    public String getApplication() {
        return application;
    }

    public Set<String> getFeatures() {
        return features;
    }

    public Bundle getSettings() {
        return settings;
    }

    public PrivateUser getUser() {
        return UserTransforms.PRIVATE_USER.map(user);
    }

    public Bundle getPushSettings() {
        return pushSettings;
    }

    public String getDeviceId() {
        return deviceId;
    }
}

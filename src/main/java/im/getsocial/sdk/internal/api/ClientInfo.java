package im.getsocial.sdk.internal.api;

import android.os.Build;

import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.storage.LocalStorage;

/**
 * What a session request tells the backend about this device.
 */
public final class ClientInfo {
    public static final String SDK_VERSION = "1.0";

    @Inject
    public LocalStorage localStorage;

    private volatile long timeOffset;

    /**
     * The device id the backend gave an earlier session of this install, or null.
     */
    public String getDeviceId() {
        return localStorage.getString("device_id");
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Offset of the backend's clock measured around the last call, in milliseconds.
     */
    public long getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    @Override
    public String toString() {
        return "ClientInfo{sdk=" + SDK_VERSION + ", model=" + getDeviceModel() + ", os=" + getOsVersion() + "}";
    }
}

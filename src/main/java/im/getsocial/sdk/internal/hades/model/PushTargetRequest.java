/*
 * Registers this device's push token; enabled is a Boolean, so null is possible besides true and
 * false.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * The push token of this device.
 */
public final class PushTargetRequest {
    public String token;
    public String deviceId;
    public PushPlatform platform;
    public Boolean enabled;

    @Override
    public String toString() {
        // Leaves out the push token itself.
        return "PushTargetRequest{deviceId=" + deviceId + ", platform=" + platform + ", enabled=" + enabled + "}";
    }
}

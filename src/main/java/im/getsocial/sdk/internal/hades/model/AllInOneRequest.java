package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.auth.internal.model.SessionRequest;

/**
 * Starts a session and reports the app start in one call.
 */
public final class AllInOneRequest {
    public SessionRequest device;
    public AppOpenRequest appOpen;

    @Override
    public String toString() {
        return "AllInOneRequest{device=" + device + ", appOpen=" + appOpen + "}";
    }
}

/*
 * Declares the client telemetry feature (name plus version 1) and a one-element array that holds
 * that same instance.
 */
package app.rpc;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature clientTelemetry;
    public static final Feature[] features;

    static {
        Feature telemetry = new Feature("CLIENT_TELEMETRY", 1L);
        clientTelemetry = telemetry;
        features = new Feature[]{telemetry};
    }
}

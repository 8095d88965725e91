package app.rpc;

import common.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature clientTelemetry;
    public static final ApiFeature[] features;

    static {
        // clientTelemetry and the single entry of features are the same instance.
        ApiFeature telemetry = new ApiFeature("CLIENT_TELEMETRY", 1L);
        clientTelemetry = telemetry;
        features = new ApiFeature[]{telemetry};
    }
}

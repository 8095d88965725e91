// Stand-in for a measurement SDK client task: reads the app id, or ends an ad exposure.
package com.google.android.gms.internal.measurement;

public final class AppIdOrEndExposureTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;
    private final String argument;

    public AppIdOrEndExposureTask(MeasurementClient client, BlockingResult result) {
        this.client = client;
        this.result = result;
        this.argument = null;
    }

    public AppIdOrEndExposureTask(MeasurementClient client, String argument) {
        this.client = client;
        this.result = null;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (result != null) {
            result.put(client.appId);
        } else {
            client.endExposure(argument);
        }
    }
}

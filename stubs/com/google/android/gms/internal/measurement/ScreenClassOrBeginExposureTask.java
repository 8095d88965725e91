// Stand-in for a measurement SDK client task: reads the screen class, or begins an ad exposure.
package com.google.android.gms.internal.measurement;

public final class ScreenClassOrBeginExposureTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;
    private final String argument;

    public ScreenClassOrBeginExposureTask(MeasurementClient client, BlockingResult result) {
        this.client = client;
        this.result = result;
        this.argument = null;
    }

    public ScreenClassOrBeginExposureTask(MeasurementClient client, String argument) {
        this.client = client;
        this.result = null;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (result != null) {
            result.put(client.screenClass);
        } else {
            client.beginExposure(argument);
        }
    }
}

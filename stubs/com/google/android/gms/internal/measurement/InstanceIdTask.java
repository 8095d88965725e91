// Stand-in for a measurement SDK client task: reads the app instance id.
package com.google.android.gms.internal.measurement;

public final class InstanceIdTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;

    public InstanceIdTask(MeasurementClient client, BlockingResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.put(client.instanceId);
    }
}

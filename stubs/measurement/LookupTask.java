// Stand-in for a measurement SDK client task: reads the app instance id.
package measurement;

public final class LookupTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;

    public LookupTask(MeasurementClient client, BlockingResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.put(client.instanceId);
    }
}

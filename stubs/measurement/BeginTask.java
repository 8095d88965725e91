// Stand-in for a measurement SDK client task: reads the screen class, or begins an ad exposure.
package measurement;

public final class BeginTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;
    private final String argument;

    public BeginTask(MeasurementClient client, BlockingResult result) {
        this.client = client;
        this.result = result;
        this.argument = null;
    }

    public BeginTask(MeasurementClient client, String argument) {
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

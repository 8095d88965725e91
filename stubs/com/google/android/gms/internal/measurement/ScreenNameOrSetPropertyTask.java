// Stand-in for a measurement SDK client task: reads the screen name, or sets a conditional property.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class ScreenNameOrSetPropertyTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;
    private final Bundle argument;

    public ScreenNameOrSetPropertyTask(MeasurementClient client, BlockingResult result) {
        this.client = client;
        this.result = result;
        this.argument = null;
    }

    public ScreenNameOrSetPropertyTask(MeasurementClient client, Bundle argument) {
        this.client = client;
        this.result = null;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (result != null) {
            result.put(client.screenName);
        } else {
            client.setConditionalProperty(argument);
        }
    }
}

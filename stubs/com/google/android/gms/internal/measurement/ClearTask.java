// Stand-in for a measurement SDK client task: clears a conditional property.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class ClearTask implements Runnable {
    private final MeasurementClient client;
    private final String name;
    private final String origin;
    private final Bundle params;

    public ClearTask(MeasurementClient client, String name, String origin, Bundle params) {
        this.client = client;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public void run() {
        client.clearConditionalProperty(name, origin, params);
    }
}

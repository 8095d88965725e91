// Stand-in for the measurement SDK's blocking result receiver: one value, awaited with a timeout.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingResult {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile String value;

    public void put(String value) {
        this.value = value;
        done.countDown();
    }

    // The value, or null when none came within timeoutMs.
    public String awaitString(long timeoutMs) {
        try {
            done.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
